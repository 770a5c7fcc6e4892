package bus.cydavo.systech.com.gj.Model.Utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class FileSizeUtil {

    /**
     * Size of a file, or of all files under a directory, with two decimals in the unit sizeType
     * selects: 1 B, 2 KB, 3 MB, 4 GB. A missing file gives 0.
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        double size = sizeOf(new File(filePath)) / Math.pow(1024, sizeType - 1);
        return new BigDecimal(size).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static long sizeOf(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }
}
