package bus.cydavo.systech.com.gj.Model.Bean.Response;

/**
 * Reply of file/upload: the URL the stored file is served at.
 */
public class FileResp {
    private String fileUrl;

    public String getFileUrl() {
        return fileUrl;
    }
}
