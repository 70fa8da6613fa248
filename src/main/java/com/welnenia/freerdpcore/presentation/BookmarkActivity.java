/*
 * Form for a new bookmark. The save button reads the label and host name fields, inserts a
 * BookmarkBase through the bookmark store and closes the screen.
 */
package com.welnenia.freerdpcore.presentation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.welnenia.freerdpcore.R;
import com.welnenia.freerdpcore.application.GlobalApp;
import com.welnenia.freerdpcore.domain.BookmarkBase;

public class BookmarkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        EditText label = findViewById(R.id.label);
        EditText hostName = findViewById(R.id.host_name);
        // Values are saved as typed, empty text included; the insert runs on the UI thread before
        // finish.
        findViewById(R.id.save).setOnClickListener(view -> {
            BookmarkBase bookmark = new BookmarkBase();
            bookmark.setLabel(label.getText().toString());
            bookmark.setHostName(hostName.getText().toString());
            GlobalApp.getBookmarkStore().insert(bookmark);
            finish();
        });
    }
}
