/*
 * Empty class with only a no-argument constructor and no behaviour.
 */
package bus.cydavo.systech.com.gj.Test;

public class test {


    public test() {

    }
}
