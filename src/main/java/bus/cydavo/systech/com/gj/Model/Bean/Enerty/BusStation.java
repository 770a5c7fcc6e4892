package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;

/**
 * Part of RouteInfo (serialized with it); nothing reads its members.
 */
public class BusStation implements Serializable {
}
