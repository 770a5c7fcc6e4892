package bus.cydavo.systech.com.gj.Model.Bean.Broadcast;

/**
 * @describe 登录失败广播
 */

public class BLoginErr {
}
