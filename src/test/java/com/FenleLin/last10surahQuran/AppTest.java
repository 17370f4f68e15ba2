/*
 * Runs the list and surah screens under Robolectric. launch sets up MainActivity and registers
 * media info for the s_kauthar sound so the shadow player can take it. open clicks a row, checks
 * that the started intent targets All_surah and builds that activity from it. tap clicks a button,
 * then makes any created player act like a device on calls made in the wrong state. The tests
 * cover list contents, each row's title and image, play and pause, back stopping the player, and
 * the interstitial toast.
 */
package com.FenleLin.last10surahQuran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    MainActivity main;

    @Before
    public void launch() {
        main = Robolectric.setupActivity(MainActivity.class);
        // Only s_kauthar is registered, which is the sound that row 3 plays in playPausePlayAgain;
        // the other rows' sounds have no media info.
        ShadowMediaPlayer.addMediaInfo(sound(R.raw.s_kauthar), new ShadowMediaPlayer.MediaInfo());
    }

    static DataSource sound(int id) {
        // The package name plus the numeric resource id gives the same key the test registers and
        // then compares with the player's data source.
        return DataSource.toDataSource("android.resource://com.FenleLin.last10surahQuran/" + id);
    }

    All_surah open(int row) {
        ListView list = main.findViewById(R.id.listView1);
        // The view argument is null, and both position and id are the row index, which
        // MainActivity stores in check.
        list.performItemClick(null, row, row);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(All_surah.class.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, so the surah screen is fully
        // shown before assertions run.
        return Robolectric.buildActivity(All_surah.class, intent).setup().get();
    }

    static void tap(All_surah surah, int id) {
        surah.findViewById(id).performClick();
        // mp stays null until Play is pressed, so a Pause-first tap skips this step.
        if (surah.mp != null) {
            // Checked as a device would, once MediaPlayer.create has made the player.
            shadowOf(surah.mp).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
        }
    }

    @Test
    public void listsTheTenSurahs() {
        ListView list = main.findViewById(R.id.listView1);
        assertEquals(10, list.getAdapter().getCount());
        View row = list.getAdapter().getView(9, null, list);
        assertEquals("Surah An-Nas", ((TextView) row.findViewById(R.id.tvEng)).getText().toString());
        assertEquals("سورۃ الناس", ((TextView) row.findViewById(R.id.tvUrdu)).getText().toString());
        assertEquals("Mankind, 6 verses", ((TextView) row.findViewById(R.id.tvDes)).getText().toString());
    }

    @Test
    public void tappingARowOpensThatSurah() {
        All_surah surah = open(1);
        assertEquals(1, MainActivity.check);
        assertEquals("02-Surah Al-Quraish", ((TextView) surah.findViewById(R.id.textView1)).getText().toString());
        assertEquals(R.drawable.quraish_, shadowOf(((ImageView) surah.findViewById(R.id.SurahLV)).getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(surah.getWindow()).getFlag(WindowManager.LayoutParams.FLAG_FULLSCREEN));
        // The same MainActivity is reused, so check is overwritten to 9, which gives the tenth
        // title.
        surah = open(9);
        assertEquals("10-Surah An-Nas", ((TextView) surah.findViewById(R.id.textView1)).getText().toString());
    }

    @Test
    public void playPausePlayAgain() {
        All_surah surah = open(3);
        tap(surah, R.id.btnPlay);
        assertEquals(sound(R.raw.s_kauthar), shadowOf(surah.mp).getDataSource());
        assertTrue(surah.mp.isPlaying());
        tap(surah, R.id.btnPause);
        assertFalse(surah.mp.isPlaying());
        tap(surah, R.id.btnPlay);
        assertTrue(surah.mp.isPlaying());
    }

    @Test
    public void pauseBeforePlayDoesNothing() {
        All_surah surah = open(3);
        tap(surah, R.id.btnPause);
        assertNull(surah.mp);
    }

    @Test
    public void backStopsTheRecitation() {
        All_surah surah = open(3);
        tap(surah, R.id.btnPlay);
        surah.onBackPressed();
        assertTrue(surah.isFinishing());
        // Back alone only stops the player; the player reaches the END state only once onDestroy
        // runs.
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(surah.mp).getState());
        new Instrumentation().callActivityOnDestroy(surah);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(surah.mp).getState());
    }

    @Test
    public void interstitialShowsOnceLoaded() {
        open(0);
        // No toast appears on the first open, because the stub interstitial is marked loaded only
        // in a task posted to the main looper, so showing can succeed only on a later open.
        assertNull(ShadowToast.getLatestToast());
        open(1);
        assertEquals("Interstitial ad", ShadowToast.getTextOfLatestToast());
    }
}
