/*
 * Replacement for the Bmob cloud database SDK (not served): the called members. A table is the JSON
 * array in <Table>.json in the folder that the system property "bmob.data" names; answers come later
 * on the main thread.
 */
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class BmobQuery<T> {

    private final String table;
    /**
     * Unlimited by default here, unlike Bmob, whose queries return ten rows unless setLimit is
     * called.
     */
    private int limit = Integer.MAX_VALUE;
    private int skip;

    public BmobQuery(String table) {
        this.table = table;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    public void findObjects(FindListener<T> listener) {
        Type row = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        new Handler(Looper.getMainLooper()).post(() -> {
            List<T> rows;
            try (Reader reader = new FileReader(System.getProperty("bmob.data") + "/" + table + ".json", StandardCharsets.UTF_8)) {
                rows = new Gson().fromJson(reader, TypeToken.getParameterized(List.class, row).getType());
            } catch (Exception e) {
                listener.done(null, new BmobException(e.toString()));
                return;
            }
            int from = Math.min(skip, rows.size());
            listener.done(rows.subList(from, (int) Math.min((long) from + limit, rows.size())), null);
        });
    }
}
