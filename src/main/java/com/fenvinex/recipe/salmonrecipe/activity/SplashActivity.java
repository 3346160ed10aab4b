/*
 * Shows the splash layout while recipe data is prepared on a background thread, then opens the
 * category screen and removes itself from the back stack.
 */
package com.fenvinex.recipe.salmonrecipe.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvinex.recipe.salmonrecipe.MyApplication;
import com.fenvinex.recipe.salmonrecipe.R;
import com.fenvinex.recipe.salmonrecipe.model.RecipeManager;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new LongOperation().execute();
    }

    private class LongOperation extends AsyncTask<Void, Integer, Void> {

        @Override
        protected void onPreExecute() {
        }


        @Override
        protected Void doInBackground(Void... params) {
            MyApplication application = MyApplication.getInstance();
            // Do load favorites here
            application.recipeManager = new RecipeManager();
            application.recipeManager.loadAllFavPlusNewRecipes();
            application.recipeManager.initializeAllCategories();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }


        @Override
        protected void onPostExecute(Void result) {

            // Runs on the main thread once loading is done; finish() keeps back from returning to
            // the splash.
            Intent intent = new Intent(SplashActivity.this, RecipeCatagoryActivity.class);
            startActivity(intent);
            finish();
        }
    }
}
