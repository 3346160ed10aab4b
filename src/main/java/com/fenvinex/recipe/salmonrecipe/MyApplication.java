package com.fenvinex.recipe.salmonrecipe;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fenvinex.recipe.salmonrecipe.model.RecipeManager;

/**
 * Holds what every screen shares: the preferences, the recipe manager that SplashActivity builds,
 * and the one Volley request queue.
 */
public class MyApplication extends Application {

    private static MyApplication mInstance;

    public SharedPreferences sharedPreferences;
    public RecipeManager recipeManager;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        sharedPreferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    }

    public static synchronized MyApplication getInstance() {
        return mInstance;
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /**
     * The tag lets cancelPendingRequests find the request again.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        getRequestQueue().add(request);
    }

    /**
     * Tags are compared with equals: callers build them anew, as ""+id.
     */
    public void cancelPendingRequests(final Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(new RequestQueue.RequestFilter() {
                @Override
                public boolean apply(Request<?> request) {
                    return tag.equals(request.getTag());
                }
            });
        }
    }
}
