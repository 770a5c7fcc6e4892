package bus.cydavo.systech.com.gj.Model.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

public class ReverseAndReDuplicatesUtil {

    // a new list: the items in reverse order, each value once
    public static <T> List<T> reverseList(List<T> list) {
        List<T> reversed = new ArrayList<>(list);
        Collections.reverse(reversed);
        return new ArrayList<>(new LinkedHashSet<>(reversed));
    }
}
