/*
 * Declares a base URL constant; interface fields are implicitly public, static and final.
 */
package bus.cydavo.systech.com.gj.Model.API;

public interface API {
    String BASE_URL = "http://203.0.113.10:10010/";
}
