/*
 * Lists the countries a phone number may belong to. Picking one stores its calling code
 * ("countryCode", such as "+86") and name ("countryName") in Preferences, where the sign-up
 * screens read it back, and returns the code as the result extra "national_code".
 */
package com.valvivio.video.activity.list;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ccvideo.R;
import com.valvivio.video.base.BaseActivity;
import com.valvivio.video.db.Preferences;

public class CountryCodeListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_code_list);
        setTitle(R.string.signup_choose_country);
        final String[] names = getResources().getStringArray(R.array.country_names);
        final String[] codes = getResources().getStringArray(R.array.country_codes);
        String[] rows = new String[names.length];
        for (int i = 0; i < names.length; i++) {
            rows[i] = names[i] + "  " + codes[i];
        }
        ListView list = findViewById(R.id.country_list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Preferences preferences = Preferences.getInstance(getApplicationContext());
            preferences.putString("countryCode", codes[position]);
            preferences.putString("countryName", names[position]);
            setResult(RESULT_OK, new Intent().putExtra("national_code", codes[position]));
            finish();
        });
    }
}
