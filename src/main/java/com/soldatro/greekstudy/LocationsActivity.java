/*
 * Shows the list of locations held in HomeActivity and offers ways back to it. goBack sets
 * HomeActivity's flag and restarts it, while the action-bar item navigates up. On restart the
 * screen sends the user to login when HomeActivity has no non-blank username.
 */
package com.soldatro.greekstudy;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class LocationsActivity extends Activity { 
	
  final Context context = this;
  private ArrayAdapter<String> listAdapter=null;

  @SuppressLint("NewApi")
@Override
  public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_locations);
    
    getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
    getActionBar().setCustomView(R.layout.locations_action_bar);
    
    // Find the ListView resource.   
    ListView mainListView = (ListView) findViewById( R.id.listView1 );  
    	
	// The adapter reads HomeActivity.locations directly, so it shows whatever that static field
	// holds when this screen is created.
	listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,HomeActivity.locations);
    mainListView.setAdapter(listAdapter);
  }
  
  public void goBack(View view){
	  HomeActivity.enabledLocsBackButtonPressed=true;
	  Intent intent = new Intent(context, HomeActivity.class);
	  // CLEAR_TOP brings an existing HomeActivity in this task to the front and finishes this
	  // activity and any above it.
	  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  startActivity(intent);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Returns true without inflating anything, so the options menu is shown empty.
    return true;
  }
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
      // Handle presses on the action bar items
      switch (item.getItemId()) {
          case R.id.action_back:
        	  NavUtils.navigateUpFromSameTask(this);
              return true;
          default:
              return super.onOptionsItemSelected(item);
      }
  }
  
  public void goToLogin(){
	  Intent intent = new Intent(context, MainActivity.class);
	  intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	  startActivity(intent);
  }
  
  public void checkLogin(){
	  // A username of only spaces counts as missing, because it is trimmed before the length
	  // check.
	  if(HomeActivity.username==null || HomeActivity.username.trim().length()==0){
		  goToLogin();
	  }
  }
  
  @Override
  public void onRestart() {
    super.onRestart();
    checkLogin();
  }

}
