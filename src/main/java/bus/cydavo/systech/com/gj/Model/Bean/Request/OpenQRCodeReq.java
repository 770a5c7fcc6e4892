/*
 * Empty request type that declares no fields or methods.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

public class OpenQRCodeReq {
}
