package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * One departure of the tram timetable; nothing reads its members.
 */
public class Schedule {
}
