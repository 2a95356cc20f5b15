/*
 * A single-line search box. Its keyboard search action opens the author search results and passes
 * the typed text under "keyWord".
 */
package com.galsalor.lib_search.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.galsalor.lib_author.activity.AuthorSearchResultActivity;

/** The search screen the authors' search icon opens: a box whose search key lists the matching authors. */
public class NewSearchActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        input.setHint("搜索");
        input.setSingleLine();
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions are ignored, and returning false leaves the event unconsumed.
            // This screen stays open beneath the results.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Every space is removed, so "a b" is sent as "ab", and an empty box still opens
                // the results.
                startActivity(new Intent(this, AuthorSearchResultActivity.class)
                        .putExtra("keyWord", input.getText().toString().replace(" ", "")));
            }
            return false;
        });
        setContentView(input);
    }
}
