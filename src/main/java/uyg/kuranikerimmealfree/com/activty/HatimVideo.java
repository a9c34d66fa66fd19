/*
 * Plays the video of one juz, chosen by the static juzNum, from a local file under
 * MainActivity.dataDir or, failing that, streamed from AppUtils.hatimUrl. onCreate builds the
 * screen, loads the saved playback position from the "Oku" preferences and reads the speed
 * setting. Playback starts only from the video_baslat menu item. onPause stores the position and
 * hides the video behind a pause label. Back and home both go through finim, which either shows a
 * dialog for this juz or saves the position and finishes; a back press sets btnActionTiklandi so
 * onPause skips its handling.
 */
package uyg.kuranikerimmealfree.com.activty;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import util.AppUtils;

import androidx.appcompat.app.AlertDialog;
import app.handler.ClickListener;

import java.io.File;

import preferences.PrefsNames;

import androidx.appcompat.app.ActionBar;

import menu.CompletionListener;
import menu.DialogClickListener;
import app.menu.DialogShowListener;
import menu.ErrorListener;
import menu.InfoListener;
import menu.PlayPauseListener;

import uyg.kuranikerimmealfree.com.R;
import uyg.kuranikerimmealfree.com.fragment.Ayarlar;
import uyg.kuranikerimmealfree.com.util.CustomVideoView;

public class HatimVideo extends AppCompatActivity {
    /**
     * Static and read by onCreate for the title, the preference keys and the file names, so it has
     * to be set before the activity starts.
     */
    public static long juzNum;
    public String filename = "", filePath;
    public String prefsname = "";
    // true while the video can be neither found locally nor streamed
    public boolean playbackBlocked;
    public boolean mIsOnPause = false;
    public CustomVideoView mVideoView;
    public ActionBar actionBar;
    public ProgressBar mProgressBar;
    /**
     * Playback position in milliseconds, as returned by the video view; 0 means no saved position.
     */
    public int mSeekPosition;
    public MediaController mediaController;
    public TextView mesaj;
    public HatimVideo activity;
    public boolean mVideoikiKez = false;
    public TextView mtxtDurduruldu;
    /**
     * Set by onBackPressed so that onPause and onResume skip their pause handling while the
     * activity is being left.
     */
    public boolean btnActionTiklandi = false;
    public InfoListener onInfoListener;
    public float ses_hiz = 1;
    /**
     * 1-based index into R.array.ses_hiz, read from the "sesvhiz" setting; 4 leaves ses_hiz at its
     * default of 1.
     */
    public int sesHiz_id = 4;


    // Kaldığı yer "Oku" ayarlarına kaydediliyor
    public final void savePosition() {
        try {
            mSeekPosition = mVideoView.getCurrentPosition();
            // A position of 0 is not written, so a position saved earlier is not overwritten with
            // 0. Any exception, for example from a video view with no video set, is swallowed and
            // nothing is stored.
            if (mSeekPosition > 0) {
                SharedPreferences sharedPref = getSharedPreferences("Oku", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                // One key per juz in the "Oku" file; for juzNum 5 the key is "Oku5", the same key
                // onCreate reads back.
                editor.putInt("Oku" + String.valueOf(juzNum), mSeekPosition);
                editor.commit();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onBackPressed() {
        btnActionTiklandi = true;
        finim();

    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A window feature can only be requested before setContentView; requesting it afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);

        setContentView(R.layout.video);
        activity = this;

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.ustzemin));

            // For juzNum 5 the title is the cuz string followed by "-5".
            setTitle(getResources().getString(R.string.cuz) + "-" + juzNum);
        }
        mProgressBar = (ProgressBar) findViewById(R.id.progrss);


        //ses hızı alınıyor
        SharedPreferences appSettings = getSharedPreferences(PrefsNames.getPrefsName(this), Context.MODE_PRIVATE);
        // The setting is stored as a string and parsed, so a value that is not numeric throws
        // here.
        if (Ayarlar.refreshPending) {
            sesHiz_id = Integer.parseInt(appSettings.getString("sesvhiz", "4"));
        } else {
            sesHiz_id = Integer.parseInt(appSettings.getString("sesvhiz", "4"));
        }

        // The first three characters of the chosen entry are parsed as the speed. An entry
        // starting with "1.5" gives 1.5, and sesHiz_id 2 selects array index 1.
        if (sesHiz_id != 4) {
            ses_hiz = Float.parseFloat(getResources().getStringArray(R.array.ses_hiz)[sesHiz_id - 1].subSequence(0, 3).toString());
        }

        try {
            // setStatusBarColor exists only from API 21, and the flag is needed for the window to
            // paint the status bar background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();

                //set costum colour status bar
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            }
        } catch (Exception ignored) {
        }

        mIsOnPause = false;

        //Ekrandaki Pause txt viev
        mtxtDurduruldu = new TextView(this);
        // The pause label is built in code and laid over the video in the root RelativeLayout. It
        // stays hidden until onPause shows it.
        mtxtDurduruldu.setText(getResources().getString(R.string.pause));
        mtxtDurduruldu.setVisibility(View.VISIBLE);
        mtxtDurduruldu.setVisibility(View.GONE);

        mtxtDurduruldu.setGravity(Gravity.CENTER);
        mtxtDurduruldu.setTextColor(Color.WHITE);
        mtxtDurduruldu.setBackgroundColor(Color.argb(66, 33, 33, 33));
        mtxtDurduruldu.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60);
        mtxtDurduruldu.setPadding(16, 16, 16, 16);
        RelativeLayout rlt_videoview = (RelativeLayout) findViewById(R.id.rlt_root);
        rlt_videoview.addView(mtxtDurduruldu);
        // The layout params exist only after addView, which gives the label RelativeLayout params;
        // the centering rule is then added to them.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mtxtDurduruldu.getLayoutParams();
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mtxtDurduruldu.setLayoutParams(layoutParams);

        mtxtDurduruldu.setOnClickListener(new ClickListener(9, this));

        mesaj = (TextView) findViewById(R.id.txt_mesaj);

        //Kaydetilen ortadan devam ettirilecek mi ?
        int value = getSharedPreferences("Oku", Context.MODE_PRIVATE).getInt("Oku" + String.valueOf(juzNum), 0);
        // Restored here so that the first start from the menu resumes where the last session
        // stopped.
        mSeekPosition = value;


        // finim reads a preference file and key both named like "cuz5" to decide whether to show
        // its dialog.
        prefsname = "cuz" + juzNum;
        filename = juzNum + ".mp4";
        filePath = MainActivity.dataDir + "cuz/" + filename;
        new File(filePath).exists();
        // Playback stays blocked until the menu item has found a local file or a network
        // connection.
        playbackBlocked = true;

        mVideoView = (CustomVideoView) findViewById(R.id.video);
        mediaController = new MediaController(this);

        mVideoView.setPlayPauseListener(new PlayPauseListener(this));

        // Created once and attached again on each start from the menu.
        onInfoListener = new InfoListener(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.menu_video, menu);

        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finim();
            return true;
        }
        if (item.getItemId() == R.id.video_baslat) {
            playbackBlocked = true;
            // The local copy is looked for under its own path: filePath may hold the stream URL of
            // an earlier press.
            File indir = new File(MainActivity.dataDir + "cuz/" + juzNum + ".mp4");
            // Without a local file the stream path is set even when there is no network; in that
            // case the dialog is shown and playbackBlocked stays true, so nothing is started. For
            // juz 3 the stream path is hatimUrl + "3.mov", against dataDir + "cuz/3.mp4" for the
            // local file.
            if (!(indir.exists())) {
                if (!AppUtils.isNetworkAvailable()) {
                    final AlertDialog.Builder aldb = new AlertDialog.Builder(activity, R.style.MyDialogTheme1);
                    aldb.setTitle(activity.getResources().getString(R.string.dikkat));
                    aldb.setMessage(getResources().getString(R.string.video_mes));
                    aldb.setPositiveButton(activity.getString(android.R.string.ok), new DialogClickListener(this, 2));
                    final AlertDialog dialog = aldb.create();
                    dialog.setOnShowListener(new DialogShowListener(
                            this, dialog, 1));
                    dialog.show();
                } else {
                    playbackBlocked = false;
                }
                filePath = AppUtils.hatimUrl + juzNum + ".mov";
            } else {
                filePath = MainActivity.dataDir + "cuz/" + juzNum + ".mp4";
                playbackBlocked = false;
            }

            // Restores the video view and clears the pause state that onPause may have set, then
            // shows the progress bar and the waiting message while the video loads.
            if (!playbackBlocked) {
                mtxtDurduruldu.setVisibility(View.GONE);
                mVideoView.setVisibility(View.VISIBLE);
                mIsOnPause = false;
                mProgressBar.setVisibility(View.VISIBLE);
                mesaj.setVisibility(View.VISIBLE);
                mesaj.setText(getResources().getString(R.string.prog_bekleyiniz));
                getWindow().setFormat(PixelFormat.TRANSPARENT);
                mVideoView.setBackgroundDrawable(null);
                mVideoView.setVideoURI(Uri.parse(filePath));
                mVideoView.setMediaController(mediaController);


                // Seek only when a saved position exists; 0 means start from the beginning.
                // The video view keeps the seek until the video is prepared.
                if (mSeekPosition > 0) {
                    mVideoView.seekTo(mSeekPosition);
                }
                mVideoView.requestFocus();
                mVideoView.start();
                mVideoView.setVisibility(View.VISIBLE);
                mVideoView.setOnInfoListener(onInfoListener);
                mVideoView.setOnErrorListener(new ErrorListener(this));
                mVideoView.setOnCompletionListener(new CompletionListener(this));

            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The position is saved only while the video is actually playing, so pausing an idle
        // screen leaves the stored position as it was.
        if (!btnActionTiklandi) {
            if (mVideoView != null && mVideoView.isPlaying()) {
                savePosition();
                mIsOnPause = true;
                // The video view stays hidden after onResume. It becomes visible again only when
                // playback is restarted from the menu.
                mVideoView.setVisibility(View.GONE);
                mtxtDurduruldu.setVisibility(View.VISIBLE);
                mVideoView.pause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!btnActionTiklandi) {
            // After a pause the label stays on screen, and mIsOnPause is cleared so that a later
            // resume does not handle it again.
            if (mIsOnPause) {
                mtxtDurduruldu.setVisibility(View.VISIBLE);
                mIsOnPause = false;
            }
        }
    }

    public final void finim() {

        // A missing entry reads as 0 and leads to the dialog. Here the activity is not finished;
        // what follows is left to the DialogClickListener codes 0 and 1. The builder is also
        // referred to as params; both names point to the same builder.
        int value = getSharedPreferences(prefsname, Context.MODE_PRIVATE).getInt(prefsname, 0);
        if (value == 0) {
            final AlertDialog.Builder aldb = new AlertDialog.Builder(activity, R.style.MyDialogTheme1);
            aldb.setTitle(activity.getResources().getString(R.string.cuz_isaret));
            String message = getResources().getString(R.string.cuz) + "-" + juzNum + " "
                    + getResources().getString(R.string.cuz_isaret_mes);
            AlertDialog.Builder params = aldb;
            params.setMessage(message);
            aldb.setPositiveButton(activity.getString(android.R.string.ok), new DialogClickListener(this, 0));
            String cancelText = activity.getString(android.R.string.cancel);
            DialogClickListener cancelListener = new DialogClickListener(this, 1);
            params.setNegativeButton(cancelText, cancelListener);
            final AlertDialog dialog = aldb.create();
            dialog.setOnShowListener(new DialogShowListener(
                    this, dialog, 0));
            dialog.show();


        } else {
            // Any non-zero value saves the current position before finish(); the null check covers
            // a finim reached before onCreate has found the video view.
            if (mVideoView != null) {
                savePosition();
            }
            finish();
        }

    }


}
