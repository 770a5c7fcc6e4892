package bus.cydavo.systech.com.gj.Model.Utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    // where the ID-card camera saves its photo
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
