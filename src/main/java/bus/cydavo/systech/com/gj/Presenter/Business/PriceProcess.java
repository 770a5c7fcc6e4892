/*
 * Looks up fares from a price table and keeps the highest fare. getPriceProcess lazily builds one
 * shared instance from the first Context it gets, and HomeSP.getPriceTable is read only in the
 * constructor. setMaxPrice can override the computed maximum afterwards.
 */
package bus.cydavo.systech.com.gj.Presenter.Business;

import android.content.Context;

import bus.cydavo.systech.com.gj.Model.SharedPreference.HomeSP;
import bus.cydavo.systech.com.gj.Model.Utils.AmountUtil;
import bus.cydavo.systech.com.gj.Model.Utils.Logs;
import bus.cydavo.systech.com.gj.Model.Utils.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.Map;

public class PriceProcess {
    private static String PATH;
    private static String TAG = PriceProcess.class.getSimpleName();
    private static PriceProcess priceProcess = null;
    private Map<String, String> map;
    private double maxPrice = 0;

    private PriceProcess(Context context) {
        // A null table is allowed: getPrice then returns "0" for every input, and maxPrice falls
        // back to 8.0.
        map = HomeSP.getPriceTable(context);
        maxPrice = maxPrice();
    }

    public static PriceProcess getPriceProcess(Context context) {
        if (priceProcess == null) {
            priceProcess = new PriceProcess(context);
        }
        return priceProcess;
    }

    /**
     * Returns the fare for a key equal to startStation, converted with AmountUtil.strChangeF2Y. It
     * returns "0" when the key is empty, the table is missing, no key matches, or the conversion
     * throws.
     */
    public String getPrice(String startStation) {
        Logs.d(TAG, "条件：" + startStation);
        if (StringUtil.isNullEmpty(startStation)) {
            Logs.e(TAG, "起止站点为空 票价置零");
            return "0";
        }
        if (map == null) {
            Logs.d(TAG, "未查询到相应票价");
            return "0";
        }
        for (Map.Entry<String, String> entry :
                map.entrySet()) {
            if (startStation.equals(entry.getKey())){
                try {
                    return AmountUtil.strChangeF2Y(entry.getValue());
                } catch (Exception e) {
                    e.printStackTrace();
                    return "0";
                }
            }
        }
        Logs.d(TAG, "未查询到相应票价");
        return "0";
    }

    /**
     * *
     * 计算最大票价
     */
    private double maxPrice() {
        // Only values that parse as int are considered. For example, with values "200", "abc" and
        // "350", "abc" is logged and skipped, and the result is the larger converted amount of the
        // other two.
        if (map == null) return 8.0;
        double max = 0;
        for (Map.Entry<String, String> entry :
                map.entrySet()) {
            try {
                Integer.parseInt(entry.getValue());
                // compare in the same unit as max
                double price = Double.parseDouble(AmountUtil.strChangeF2Y(entry.getValue()));
                if (price > max){
                    max = price;
                }
            } catch (Exception e) {
                Logs.e(TAG, e.toString());
            }
        }
        // A max of 0 covers an empty table and tables whose converted prices are all zero or
        // negative; all of these fall back to 8.0.
        if (max == 0){
            Logs.e(TAG, "最大票价获取失败  设置默认最大票价为5.0");
            return 8.0;
        }
        Logs.d(TAG, "最大票价为:" + max);
        return max;
    }

    public void setMaxPrice(double max) {
        this.maxPrice = max;
    }

    public double getMaxPrice() {
        return this.maxPrice;
    }

    /**
     * Reads the stream as UTF-8 line by line and adds a "\n" after each line, so non-empty input
     * comes back ending in a newline whatever its original line endings.
     */
    private String getString(InputStream in) {
        InputStreamReader inputReader = null;
        try {
            inputReader = new InputStreamReader(in, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader bufReader = new BufferedReader(inputReader);
        String line = "";
        StringBuilder result = new StringBuilder("");
        try {
            while ((line = bufReader.readLine()) != null) {
                result.append(line);
                result.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Logs.d(TAG, "File->String:" + result.toString());
        return result.toString();
    }

    private class Line {

        public String station;
        public Double index;

        public Line(String station, Double index) {
            this.station = station;
            this.index = index;
        }
    }

}
