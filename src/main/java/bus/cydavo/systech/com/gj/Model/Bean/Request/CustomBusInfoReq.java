/*
 * Request holder with a single private string id field.
 */
package bus.cydavo.systech.com.gj.Model.Bean.Request;

public class CustomBusInfoReq {

    /**
     * id : 13
     */

    private String id;

}
