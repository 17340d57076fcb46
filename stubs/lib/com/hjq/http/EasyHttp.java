// Stand-in for EasyHttp (library not served by any registry): only what this app calls.
// It sends the request object's fields to the server address + getApi() through OkHttp on a
// background thread (GET as a query, POST as a form), parses the JSON answer with Gson into the
// listener's generic type argument, and answers on the main thread while the owner is alive.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class EasyHttp {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static String server = "";

    private final LifecycleOwner owner;
    private final boolean post;
    private IRequestApi api;

    private EasyHttp(LifecycleOwner owner, boolean post) {
        this.owner = owner;
        this.post = post;
    }

    /** The server address that every getApi() path is appended to. */
    public static void setServer(String url) {
        // Real EasyHttp takes its server from EasyConfig; this stub keeps the address in a static
        // field until set.
        server = url;
    }

    public static EasyHttp get(LifecycleOwner owner) {
        return new EasyHttp(owner, false);
    }

    public static EasyHttp post(LifecycleOwner owner) {
        return new EasyHttp(owner, true);
    }

    public EasyHttp api(IRequestApi api) {
        this.api = api;
        return this;
    }

    public void request(OnHttpListener listener) {
        Type type = answerType(listener.getClass());
        Request request = build();
        EXECUTOR.execute(() -> {
            Object result;
            try (Response response = CLIENT.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code());
                }
                result = new Gson().fromJson(response.body().string(), type);
            } catch (Exception e) {
                result = e;
            }
            Object answer = result;
            MAIN.post(() -> {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    return;
                }
                if (answer instanceof Exception) {
                    listener.onFail((Exception) answer);
                } else {
                    listener.onSucceed(answer);
                }
            });
        });
    }

    private Request build() {
        HttpUrl.Builder url = HttpUrl.get(server + api.getApi()).newBuilder();
        FormBody.Builder form = new FormBody.Builder();
        // Unlike EasyHttp, which honours @HttpIgnore and @HttpRename, this stub sends each
        // non-static, non-null field under its own name.
        for (Class<?> c = api.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(api);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                if (value == null) {
                    continue;
                }
                if (post) {
                    form.add(field.getName(), String.valueOf(value));
                } else {
                    url.addQueryParameter(field.getName(), String.valueOf(value));
                }
            }
        }
        Request.Builder request = new Request.Builder().url(url.build());
        return post ? request.post(form.build()).build() : request.build();
    }

    /** The type argument of the listener's generic superclass, e.g. HttpData<Bean>. */
    private static Type answerType(Class<?> listener) {
        for (Class<?> c = listener; c != null; c = c.getSuperclass()) {
            if (c.getGenericSuperclass() instanceof ParameterizedType) {
                return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
            }
        }
        return Object.class;
    }
}
