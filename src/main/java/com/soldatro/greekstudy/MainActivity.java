package com.soldatro.greekstudy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * The launcher: a username that is not blank opens HomeActivity with it.
 */
public class MainActivity extends Activity {

	private EditText usernameField=null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		usernameField = (EditText) findViewById(R.id.username);
	}

	public void logIn(View view){
		String username = usernameField.getText().toString();
		// The rule of LocationsActivity.checkLogin: empty or only spaces is no username.
		if(username.trim().length()==0){
			usernameField.setError(getString(R.string.usernameRequired));
			return;
		}
		HomeActivity.username=username;
		startActivity(new Intent(this, HomeActivity.class));
	}

}
