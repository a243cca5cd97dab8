/*
 * End-of-game screen that shows the reason text passed under the Reason extra by openGameOver in
 * the drawer activity; its button returns to the main menu.
 */
package eu.ralberex.tennisplayerbeta.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import eu.ralberex.tennisplayerbeta.mvp.view.impl.MainMenuActivity_mvp;

import ui.GameOverBinding;

public class GameOver extends AppCompatActivity {


    private GameOverBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GameOverBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent myIntent = getIntent(); // gets the previously created intent
        // The key must match the one openGameOver writes; a missing extra yields null.
        String reasonToEnd = myIntent.getStringExtra("Reason");
        binding.reasonText.setText(reasonToEnd);

        binding.mainMenuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing here drops the game-over screen, so back from the menu does not return
                // to it.
                final Intent i = new Intent(GameOver.this, MainMenuActivity_mvp.class);
                startActivity(i);
                finish();

            }
        });
    }
}
