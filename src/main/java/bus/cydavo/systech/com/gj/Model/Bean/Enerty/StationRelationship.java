package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * Element of ListRelationship; nothing reads its members.
 */
public class StationRelationship {
}
