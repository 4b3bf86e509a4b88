/*
 * Main screen whose button opens DictionaryDetails to show the dictionary's description.
 */
package com.welralin.atokmobile.dldic.celebrities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * メインアクティビティ
 */
public class EnableDictionaryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        initContentView();
    }

    /**
     * 画面になんらかのコントロールを設定します。
     */
    private void initContentView() {
        // Clicks on the showContent button go straight to showContentOfDictionary.
        final Button showContentButton = findViewById(R.id.showContent);
        showContentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showContentOfDictionary();
            }
        });
    }

    /**
     * 辞書の説明文を表示します。
     */
    private void showContentOfDictionary() {

        final Intent intent = new Intent(getApplicationContext(), DictionaryDetails.class);
        // Starting from the application context needs NEW_TASK; with CLEAR_TOP, if
        // DictionaryDetails is already in that task, activities above it are cleared.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        startActivity(intent);
    }
}
