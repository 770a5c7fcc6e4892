/*
 * Empty response type with no fields or methods of its own.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Response;

public class FeedbackResp {
}
