package bus.cydavo.systech.com.gj.Model.Bean.Enerty;

/**
 * Reply of bus!getBusWaiting.action; only logged.
 */
public class WaittingBus {
}
