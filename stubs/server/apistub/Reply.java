/*
 * Stand-in for the app's API server: builds the answers ({"ret":..,"msg":..,"data":..}) the
 * operations return; ApiStubServer turns them into JSON with Gson.
 */
package apistub;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {

    private Reply() {
    }

    /** {"ret":200,"msg":msg} */
    public static Map<String, Object> ok(String msg) {
        return fail(200, msg);
    }

    /** {"ret":200,"msg":msg,"data":data} */
    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> answer = ok(msg);
        answer.put("data", data);
        return answer;
    }

    /** {"ret":ret,"msg":msg}, e.g. 402 for the app's "not registered" branches. */
    public static Map<String, Object> fail(int ret, String msg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("ret", ret);
        answer.put("msg", msg);
        return answer;
    }

    /** An ordered map from key, value, key, value, ... (for data objects). */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }
}
