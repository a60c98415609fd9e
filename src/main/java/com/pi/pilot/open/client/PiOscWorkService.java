/*
 * Adds a property-observer list to the base OSC work service, along with typed wrappers around
 * command execution and status queries. Observers are held weakly: add, remove and notify each
 * walk the list and prune entries whose referent was collected, so a caller must keep its own
 * reference for an observer to stay registered. notifyChange calls each matching observer
 * synchronously on the caller's thread. The wrappers send the raw request through the
 * Response-returning overloads and parse the JSON body into a ResultExecute of the requested type.
 * The overloads that take an IExecuteConfig2 run through ExecuteHelper2 and declare only
 * WorkException2.
 */
package com.pi.pilot.open.client;

import com.google.gson.JsonObject;
import com.pi.pilot.open.exception.WorkException2;
import com.pi.pilot.osc2.entity.ResultExecute;
import com.pi.pilot.osc2.exception.OscException;
import com.pi.pilot.osc2.impl.EntityParser;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

/**
 * 提供工作中网络请求便捷方法
 */

public abstract class PiOscWorkService extends AbstractOscWorkService {

    private static final String TAG = PiOscWorkService.class.getSimpleName();


    /**
     * 监听相关Property的变化
     */
    public interface IPropertyObserver {

        /**
         * notifyChange calls this filter before each delivery, and false skips this observer for
         * that property.
         */
        boolean needNotify(String property);

        void notifyPropertyChange(String property, Object... objects);
    }

    /**
     * Base class that filters by a fixed key list, so subclasses supply only notifyPropertyChange.
     */
    public static abstract class SimplePropertyObserver implements IPropertyObserver {

        /**
         * 需要关注的属性，默认为全部
         */
        public String[] keys;


        public SimplePropertyObserver() {
        }

        /**
         * A call with no arguments picks the no-argument constructor and keeps keys null; only an
         * explicit empty array leaves keys empty.
         */
        public SimplePropertyObserver(String... keys) {
            this.keys = keys;
        }

        @Override
        public abstract void notifyPropertyChange(String key, Object... objects);

        @Override
        public boolean needNotify(String key) {
            // Null keys means every property matches, and an empty array matches none. When keys
            // is set, a null property throws NullPointerException from equals.
            if (keys == null) {
                return true;
            }
            for (String str : keys) {
                if (key.equals(str)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Weak references let observers be garbage collected without an explicit remove, and the next
     * traversal drops each cleared entry.
     */
    private final List<WeakReference<IPropertyObserver>> mList = new ArrayList<>();

    /**
     * 添加属性监听
     */
    public void addPropertyObserver(IPropertyObserver observer) {
        Iterator<WeakReference<IPropertyObserver>> iterator = mList.iterator();
        while (iterator.hasNext()) {
            IPropertyObserver item = iterator.next().get();
            if (item == null) {
                iterator.remove();
            } else if (item.equals(observer)) {
                return;
            }
        }
        mList.add(new WeakReference<>(observer));
    }

    /**
     * 属性值发生变化，通知所有的listener
     *
     * @param property 属性名
     * @param objects  属性值
     */
    public void notifyChange(String property, Object... objects) {
        Iterator<WeakReference<IPropertyObserver>> iterator = mList.iterator();
        while (iterator.hasNext()) {
            IPropertyObserver item = iterator.next().get();
            if (item == null) {
                iterator.remove();
            } else if (item.needNotify(property)) {
                item.notifyPropertyChange(property, objects);
            }
        }
    }

    /**
     * 删除属性监听
     */
    public void removePropertyObserver(IPropertyObserver observer) {
        Iterator<WeakReference<IPropertyObserver>> iterator = mList.iterator();
        while (iterator.hasNext()) {
            IPropertyObserver item = iterator.next().get();
            if (item == null) {
                iterator.remove();
            } else if (item.equals(observer)) {
                // Only the first equal entry is removed, and add keeps at most one.
                iterator.remove();
                return;
            }
        }
    }

    /**
     * 执行指令，并监听状态
     */
    public <T> ResultExecute<T> osc_commands_execute(final String msg, final JsonObject requestParams, final Class<T> paramType, IExecuteConfig2 executeConfig2) throws WorkException2 {
        // The anonymous ExecuteHelper2 supplies two steps: doing sends the command and parses its
        // response into paramType, and queryStatus fetches and parses the status for a command id.
        // request() on the helper runs them, and its ResultExecute is returned.
        return new ExecuteHelper2<T>(executeConfig2) {
            @Override
            public ResultExecute<T> doing() throws IOException, OscException {
                Response<JsonObject> result = osc_commands_execute(msg, requestParams);
                return EntityParser.parseExecuteResultForSuccess(result, paramType);
            }

            @Override
            public ResultExecute<T> queryStatus(String id) throws IOException, OscException {
                Response<JsonObject> status = osc_commands_status(id);

                return EntityParser.parseExecuteResultForSuccess(status, paramType);
            }

        }.request();
    }

    /**
     * 查询指令状态
     */

    public <T> ResultExecute<T> osc_commands_status(String id, Class<T> paramType) throws IOException, OscException {
        // Makes one status query with no config, and IOException and OscException pass straight to
        // the caller.
        Response<JsonObject> result = osc_commands_status(id);
        return EntityParser.parseExecuteResultForSuccess(result, paramType);
    }

    /**
     * 与上一个执行指令方法相同，区别在于多了一个上传的文件
     */
    public <T> ResultExecute<T> osc_commands_execute(final String msg, final JsonObject requestParams, final File file, final Class<T> paramType, IExecuteConfig2 executeConfig2) throws WorkException2 {
        // Same helper shape as the overload without a file. Only doing differs, sending the file
        // with the command, while status queries carry no file.
        return new ExecuteHelper2<T>(executeConfig2) {
            @Override
            public ResultExecute<T> doing() throws IOException, OscException {
                Response<JsonObject> result = osc_commands_execute(msg, requestParams, file);
                return EntityParser.parseExecuteResultForSuccess(result, paramType);
            }

            @Override
            public ResultExecute<T> queryStatus(String id) throws IOException, OscException {
                Response<JsonObject> status = osc_commands_status(id);

                return EntityParser.parseExecuteResultForSuccess(status, paramType);
            }

        }.request();

    }

    /**
     * 执行指令
     */
    public <T> ResultExecute<T> osc_commands_execute(String msg, final JsonObject requestParams, final Class<T> paramType) throws IOException, OscException {
        // Sends once and parses that response, with no ExecuteHelper2 involved, unlike the
        // overloads above.
        Response<JsonObject> result = osc_commands_execute(msg, requestParams);
        return EntityParser.parseExecuteResultForSuccess(result, paramType);
    }
}
