/*
 * Holds one in-memory download flag in a lazily created singleton. The flag starts false and is
 * not persisted.
 */
package bus.cydavo.systech.com.gj.Model.SharedPreference;

public class DownStatus {

    private static DownStatus downStatus;
    private boolean isDownload;

    private DownStatus(){
        isDownload =false;
    }

    public static DownStatus getInstance(){
        if(downStatus==null){
            downStatus = new DownStatus();
        }
        return downStatus;
    }

    public boolean isDownload() {
        return isDownload;
    }

    public void setDownload(boolean download) {
        isDownload = download;
    }
}
