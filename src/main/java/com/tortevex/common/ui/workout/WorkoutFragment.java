/*
 * Runs the on-screen workout as the view side of WorkoutPresenter. It reads the workout source
 * from its arguments, builds the repository and presenter, and then carries out the presenter's
 * calls to show the timer, state and video and to play sounds and speech. Lifecycle order matters:
 * onCreate sets up the handler, sounds and presenter; onResume creates a MediaPlayer and attaches
 * the presenter; onPause detaches it and releases the player and video surface. Video frames go to
 * a Surface built from the TextureView's texture, which can arrive before or after the player
 * exists.
 */
package com.tortevex.common.ui.workout;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.workout.WorkoutProvider;

import androidx.core.view.GestureDetectorCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.tortevex.common.database.WorkoutDatabase;
import com.tortevex.common.ui.BackPressHandler;
import com.tortevex.common.services.AppPreferences;
import com.tortevex.common.services.AppUtils;
import com.tortevex.common.services.BillingClient;
import com.tortevex.common.ui.alerts.AlertScheduler;
import com.tortevex.common.workout.Challenge;
import com.tortevex.common.workout.CustomWorkout;
import com.tortevex.common.workout.Exercise;
import com.tortevex.common.workout.ExerciseSet;
import com.tortevex.common.workout.WorkoutBuilder;
import com.tortevex.common.workout.SuggestionSelector;
import com.tortevex.common.workout.WorkoutRepository;
import com.tortevex.trx.R;
import com.google.android.material.snackbar.Snackbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class WorkoutFragment extends Fragment implements WorkoutView, TextureView.SurfaceTextureListener, BackPressHandler, MediaPlayer.OnPreparedListener {

    private static final String TAG = "WorkoutFragment";

    /**
     * Workout source from the arguments. onCreate checks customWorkout first, then challenge, and
     * otherwise uses the exercise set; all four values are passed unchanged to the summary screen.
     */
    private CustomWorkout customWorkout;
    /**
     * Read from the "duration" argument and handed to the presenter for custom and exercise-set
     * workouts; it is 0 when the key is absent.
     */
    private int duration;
    private ExerciseSet exerciseSet;
    private Challenge challenge;
    private int challengeDay;

    private AppPreferences preferences;

    private TextToSpeech tts;
    private SoundPool soundPool;
    private Handler uiHandler;
    /**
     * Sample ids returned by SoundPool.load in initSounds, played by playStartSound and
     * playChangeSidesSound.
     */
    private int soundGoId, soundRestId;
    private CountDownTimer countDownTimer;

    TimerView timerView;
    private ImageView playPauseButton;
    private TextureView videoView;
    private GestureDetectorCompat gestureDetector;

    private TextView titleText;
    private TextView stateText;
    private View previousButton;
    private View nextButton;
    private View overlayView;
    private ProgressBar progressBar;
    private TextView remainingText;

    WorkoutPresenter presenter;
    private Runnable tickRunnable = new TimerTickRunnable(this);

    private Runnable countdownSoundRunnable = () -> playChangeSidesSound();

    /**
     * Set by startChargingAnimation; while it runs, taps on the timer do not toggle play and
     * pause.
     */
    Animator progressAnimator;

    /**
     * Exists only between onResume and onPause and is null outside that window.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Built from the TextureView's texture by setVideoSurface, and released in onPause,
     * onSurfaceTextureDestroyed and onDestroy.
     */
    private Surface videoSurface;
    /**
     * Its isPremium result decides in onCreate whether onNoAudioFocus runs, and in onStart whether
     * tickRunnable is posted.
     */
    private BillingClient audioHelper;

    /**
     * Picks the title in the order custom workout, challenge, exercise set, reading challenge and
     * set titles from the English resources; returns null when none is set.
     */
    private String getWorkoutTitle() {
        if (customWorkout != null) {
            return "Custom Workout";
        } else if (challenge != null) {
            return AppUtils.getEnglishString(getContext(), challenge.title);
        } else if (exerciseSet != null) {
            return AppUtils.getEnglishString(getContext(), exerciseSet.getTitleRes());
        } else {
            return null;
        }
    }

    private void onNoAudioFocus() {
    }

    /**
     * Wires the listeners and attaches the current videoSurface, which may still be null here;
     * setVideoSurface attaches a later one to the existing player.
     */
    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        // Returns true only for the rendering-start event on API 17 and above; every other info
        // event returns false.
        mediaPlayer.setOnInfoListener((mediaPlayer, what, extra) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Undoes any horizontal flip from setVideoScaleX once the first video frame is
                    // drawn.
                    videoView.setScaleX(1f);
                    return true;
                } else
                    return false;
            } else
                return false;
        });
        // Returning false reports the error as not handled, and no recovery is attempted here.
        mediaPlayer.setOnErrorListener((mediaPlayer, what, extra) -> {
            return false;
        });
        mediaPlayer.setSurface(videoSurface);
    }

    private void initSounds() {
        // Up to four samples can play at once, on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundGoId = soundPool.load(getContext(), R.raw.sound_go, 1);
        soundRestId = soundPool.load(getContext(), R.raw.sound_321rest, 1);
    }

    private void initTextToSpeech() {
        // The callback fires asynchronously. The presenter already exists because checkTtsData
        // runs after it in onCreate, and a failed engine start falls back to the install dialog.
        tts = new TextToSpeech(getContext(), status -> {
            if (status == TextToSpeech.SUCCESS) {
                presenter.welcomeBack();
            }
            else
                showTtsInstallDialog();
        });
    }

    // Wird erst bei einem frischen Start ausgefuehrt
    private void onFirstStart() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The handler and sound pool are created before the argument check because onStop() and onDestroy()
        // use both unconditionally, even after the early finish.
        uiHandler = new Handler();
        initSounds();
        // Without arguments there is no workout to run, so the host activity is closed and the
        // rest of setup is skipped.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }

        setHasOptionsMenu(true);
        // An absent key gives null for the serializable values and 0 for the ints, so normally
        // only the supplied source is non-null.
        this.exerciseSet = (ExerciseSet) getArguments().getSerializable("exercise_set");
        this.customWorkout = (CustomWorkout) getArguments().getSerializable("custom_workout");
        duration = getArguments().getInt("duration");
        challenge = (Challenge) getArguments().getSerializable("challenge");
        challengeDay = getArguments().getInt("challenge_day");

        WorkoutDatabase workoutDb = WorkoutDatabase.getInstance(getActivity().getApplicationContext());
        WorkoutProvider workoutProvider = WorkoutProvider.getInstance(getContext().getApplicationContext());
        WorkoutRepository workoutRepository = new WorkoutRepository(workoutDb, workoutProvider);

        // The bar title prefers the exercise set over the custom workout; a challenge leaves the
        // title unchanged.
        androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            if (exerciseSet != null)
                actionBar.setTitle(exerciseSet.getTitleRes());
            else if (customWorkout != null)
                actionBar.setTitle(customWorkout.title);
        }

        SuggestionSelector suggestionSelector = new SuggestionSelector();
        preferences = new AppPreferences(getContext());
        WorkoutBuilder workoutBuilder = new WorkoutBuilder();
        presenter = new WorkoutPresenter(workoutProvider, workoutRepository, workoutBuilder, suggestionSelector, preferences);

        // Saved presenter state is handed over before the workout is set up from the arguments
        // below.
        if (savedInstanceState != null) {
            presenter.restoreState(savedInstanceState);
        }

        // Exactly one branch feeds the presenter: a custom workout with its duration, a challenge
        // with its exercise list, or otherwise the exercise set with the duration and the same
        // "challenge_exercises" list.
        if (customWorkout != null)
            presenter.initFromWorkout(customWorkout, duration);
        else if (challenge != null) {
            ArrayList exercises = getArguments().getParcelableArrayList("challenge_exercises");
            presenter.setWorkoutData(challenge, exercises);
        }
        else {
            ArrayList exercises = getArguments().getParcelableArrayList("challenge_exercises");
            presenter.initFromConfig(exerciseSet, duration, exercises);
        }

        // Runs on every onCreate that has arguments, including recreation after a configuration
        // change.
        new AlertScheduler(getContext()).recordWorkout();
        gestureDetector = new GestureDetectorCompat(getContext(), new TimerGestureListener(this));
        audioHelper = new BillingClient(getContext());
        // Volume keys then adjust the music stream, the same stream the SoundPool plays on.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (!audioHelper.isPremium())
            onNoAudioFocus();

        // Speech setup starts last, after the presenter exists, because the TTS callback calls
        // into it.
        checkTtsData();

        if (savedInstanceState == null) {
            onFirstStart();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workout, container, false);
    }

    @Override
    public void setVideoScaleX(final float scaleX) {
        videoView.setScaleX(scaleX);
    }

    @Override
    public void playVideo(int resId) {
        // The player is null after onPause() releases it until onResume() builds a new one, and messages in
        // that gap are skipped.
        if (mediaPlayer == null)
            return;

        // reset returns the player to its idle state, so a new source can be set even while a clip
        // is playing; prepareAsync then leads to onPrepared, which starts playback.
        mediaPlayer.reset();
        try {
            // Addresses the raw resource by its id inside this app's package.
            Uri uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + resId);
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * If some activity answers the voice-data check, setup waits for its result under request code
     * 10 in onActivityResult; otherwise the engine is created at once.
     */
    private void checkTtsData() {
        Intent checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        if (getContext().getPackageManager().resolveActivity(checkIntent, PackageManager.MATCH_DEFAULT_ONLY) != null)
            startActivityForResult(checkIntent, 10);
        else
            initTextToSpeech();
    }

    private void showTtsInstallDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle("Text To Speech");
        builder.setMessage("Please install Text-to-speech engine to enable voice coach.");
        // The install intent is sent only when some activity can handle it; otherwise OK just
        // closes the dialog.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            Intent installIntent = new Intent();
            installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            if (getContext().getPackageManager().resolveActivity(installIntent, PackageManager.MATCH_DEFAULT_ONLY) != null)
                startActivity(installIntent);
        });
        builder.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10) {
            // Only a passing check creates the engine; any other result, including a cancelled
            // one, shows the install dialog.
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                ArrayList<String> available = data.getStringArrayListExtra(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES);
                ArrayList<String> notAvailable = data.getStringArrayListExtra(TextToSpeech.Engine.EXTRA_UNAVAILABLE_VOICES);
                initTextToSpeech();
            }
            else {
                // Fehlermeldung: TTS nicht gefunden
                showTtsInstallDialog();
            }
        }
    }

    @Override
    public void setTimeLabel(int elapsedSeconds, String remainingLabel) {
        remainingText.setText(remainingLabel);
        progressBar.setProgress(elapsedSeconds);
    }

    private void setTtsLanguage(Locale language) {
        // A language, country or variant match is applied; an unsupported language leaves the
        // engine language unchanged.
        if (tts.isLanguageAvailable(language) >= TextToSpeech.LANG_AVAILABLE) {
            try {
                tts.setLanguage(language);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * When the configured TTS locale is unavailable, both the engine language and the text switch
     * to English, so the words match the voice. clearQueue chooses between flushing the speech
     * queue and appending to it.
     */
    @Override
    public void speakText(int resId, boolean clearQueue) {
        // The engine is null until it is created after the data check, so calls made before then
        // are dropped.
        if (tts == null)
            return;
        Locale lang = AppUtils.getTtsLocale(getContext());
        String text;

        if (tts.isLanguageAvailable(lang) >= TextToSpeech.LANG_AVAILABLE) {
            setTtsLanguage(lang);
            text = getString(resId);
        }
        else {
            setTtsLanguage(Locale.ENGLISH);
            text = AppUtils.getEnglishString(getContext(), resId);
        }

        tts.speak(text, (clearQueue) ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
    }

    @Override
    public void scheduleBeep(long milliseconds) {
        // All pending beeps share one runnable, so cancelBeep and onStop() cancel them together.
        uiHandler.postDelayed(countdownSoundRunnable, milliseconds);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.workout, menu);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        titleText = view.findViewById(R.id.title);
        stateText = view.findViewById(R.id.workout_state);
        videoView = view.findViewById(R.id.video);
        timerView = view.findViewById(R.id.timer);
        previousButton = view.findViewById(R.id.previous);
        nextButton = view.findViewById(R.id.next);
        playPauseButton = view.findViewById(R.id.play_pause);
        overlayView = view.findViewById(R.id.overlay);
        progressBar = view.findViewById(R.id.progress);
        remainingText = view.findViewById(R.id.remaining);

        adjustVideoSize();

        previousButton.setOnClickListener(v -> presenter.goBack());
        nextButton.setOnClickListener(v -> presenter.skipExercise());
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(v -> presenter.togglePlayPause());
        }
        timerView.setOnClickListener(v -> {
            if (progressAnimator == null || !progressAnimator.isRunning())
                presenter.togglePlayPause();
        });
        // Every touch goes to the gesture detector and is consumed, so the video view passes no
        // touches on.
        videoView.setOnTouchListener((v, event) -> {
            gestureDetector.onTouchEvent(event);
            return true;
        });

        // The bar starts empty until the presenter reports elapsed time.
        progressBar.setProgress(0);
        checkVolume();
    }

    /**
     * Shows a snackbar only when the music stream is fully muted; any non-zero volume shows
     * nothing.
     */
    private void checkVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (volume == 0) {
            Snackbar.make(getView(), R.string.error_volume_low, Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Sizes the video with a fixed height-to-width factor of 0.71590906, filling the width in
     * portrait and fitting the height in landscape.
     */
    private void adjustVideoSize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Portrait uses the full screen width; for example, a screen 1080 pixels wide gives a 1080
        // by 773 video.
        if (height > width) {
            ViewGroup.LayoutParams params = videoView.getLayoutParams();
            params.width = width;
            params.height = (int)(width * 0.71590906f);
            videoView.setLayoutParams(params);
        }
        else {
            // Landscape waits for layout so the view's measured size is known. For example, a view
            // 600 pixels high wants a width of 838; if only 800 is available, the size becomes 800
            // by 572.
            videoView.post(() -> {
                ViewGroup.LayoutParams params = videoView.getLayoutParams();
                int h = videoView.getHeight();
                int w = (int) (h / 0.71590906f);
                if (w > videoView.getWidth()) {
                    w = videoView.getWidth();
                    h = (int) (w * 0.71590906f);
                }
                params.width = w;
                params.height = h;
                videoView.setLayoutParams(params);
            });
        }

        // Registered in both branches, so texture callbacks reach setVideoSurface.
        videoView.setSurfaceTextureListener(this);
    }

    @Override
    public void showExerciseDetails(Exercise exercise) {
    }

    @Override
    public void showNextExercise(Exercise exercise) {
    }

    /**
     * Announces the next exercise; force flushes anything already queued instead of appending to
     * it.
     */
    @Override
    public void speakExercise(Exercise exercise, boolean force) {
        if (tts == null)
            return;

        Locale ttsLanguage = AppUtils.getTtsLocale(getContext());
        String prefix;

        if (tts.isLanguageAvailable(ttsLanguage) >= TextToSpeech.LANG_AVAILABLE) {
            prefix = getString(R.string.tts_get_ready_for);
        }
        else {
            ttsLanguage = Locale.ENGLISH;
            prefix = AppUtils.getEnglishString(getContext(), R.string.tts_get_ready_for);
        }

        // Exercise names are always spoken in English
        if (ttsLanguage == Locale.ENGLISH) {
            // Reached after the English fallback above, or when the configured locale is that same
            // Locale.ENGLISH object; the whole sentence, name included, then comes from English
            // resources as one utterance.
            setTtsLanguage(Locale.ENGLISH);
            String sentence = AppUtils.getEnglishFormattedString(getContext(), R.string.tts_get_ready_for_x, exercise.getName(getContext()));
            tts.speak(sentence, (force) ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
        }
        else {
            // The prefix is queued in the configured language, then the engine switches to English
            // and the exercise name is appended after it.
            setTtsLanguage(ttsLanguage);
            tts.speak(prefix, (force) ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null);
            setTtsLanguage(Locale.ENGLISH);
            tts.speak(exercise.getName(getContext()), TextToSpeech.QUEUE_ADD, null);
        }
    }

    @Override
    public void setState(WorkoutPresenter.WorkoutState state) {
        switch (state) {
            case EXERCISE:
                // During an exercise, the halfway hint shows only while the presenter reports time
                // left before changing sides.
                if (presenter.getUntilChangeSides() > 0) {
                    stateText.setVisibility(View.VISIBLE);
                    stateText.setText(R.string.state_change_sides_halfway);
                } else {
                    stateText.setVisibility(View.INVISIBLE);
                }
                break;
            case GET_READY:
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.state_get_ready);
                break;
            case CHANGE_SIDES:
                stateText.setVisibility(View.VISIBLE);
                stateText.setText(R.string.state_change_sides);
                break;
            default:
                stateText.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Consumes every back press and asks for confirmation instead; only the dialog's quit button
     * closes the activity.
     */
    @Override
    public boolean handleBackPress() {
        showQuitWorkoutDialog();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button behaves like back; any other item goes to the default handling.
        switch (item.getItemId()) {
            case R.id.end_workout:
                showEndWorkoutDialog();
                return true;
            case android.R.id.home:
                showQuitWorkoutDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showEndWorkoutDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        // Ending goes through the presenter's finishWorkout, while the quit dialog below only
        // closes the activity.
        builder.setTitle(R.string.end_workout)
                .setMessage(R.string.end_workout_confirmation)
                .setPositiveButton(R.string.end, (dialog, which) -> presenter.finishWorkout())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void showQuitWorkoutDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.quit_workout)
                .setMessage(R.string.quit_workout_confirmation)
                .setPositiveButton(R.string.quit, (dialog, which) -> getActivity().finish())
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public void setOverlayVisible(boolean visible) {
        overlayView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setTotalDuration(int totalDuration) { progressBar.setMax(totalDuration); }

    /**
     * Does nothing when the activity is already gone. Otherwise all four sources go to the
     * summary, nulls included, with the minutes given here as "duration", and this activity
     * closes.
     */
    @Override
    public void showSummary(int minutes, boolean ttsEnabled) {
        if (getActivity() == null)
            return;
        Intent intent = new Intent(getActivity(), CongratulationActivity.class);
        intent.putExtra("exercise_set", exerciseSet);
        intent.putExtra("custom_workout", customWorkout);
        intent.putExtra("challenge", challenge);
        intent.putExtra("challenge_day", challengeDay);
        intent.putExtra("duration", minutes);
        intent.putExtra("tts_enabled", ttsEnabled);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void setExercise(Exercise exercise) {
        titleText.setText(exercise.getName(getContext()));
    }

    /**
     * remaining is in milliseconds; the ring shows it as a fraction of the value last passed to
     * setTimerMax.
     */
    @Override
    public void setRemainingTime(int remaining) {
        timerView.setRemaining(remaining);
    }

    @Override
    public void setTimerMax(int milliseconds) {
        timerView.setDuration(milliseconds);
    }

    /**
     * Either object may be null; each one that exists is cancelled.
     */
    @Override
    public void stopAnimations() {
        if (progressAnimator != null)
            progressAnimator.cancel();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Animates an int from 0 to duration over duration milliseconds, so the final value equals the
     * duration; the interpolator makes it move slower at both ends than in the middle. Progress
     * and end handling are done by the two listeners, which are given this fragment.
     */
    private Animator createProgressAnimator(final long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) duration);
        animator.addUpdateListener(new ProgressUpdateListener(this));

        animator.addListener(new TimerAnimatorListener(this));

        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    @Override
    public void playStartSound() {
        // Plays at full volume on both channels, with priority 0, no loop and normal rate.
        soundPool.play(soundGoId, 1, 1, 0, 0, 1);
    }

    @Override
    public void showChangeSides() {
        timerView.setState(TimerView.TimerState.CHANGE_SIDES);
    }

    @Override
    public void playChangeSidesSound() {
        soundPool.play(soundRestId, 1, 1, 0, 0, 1);
    }

    @Override
    public void showPauseIcon() {
        // show pause icon
        if (playPauseButton != null) {
            VectorDrawableCompat icon = VectorDrawableCompat.create(getResources(), R.drawable.ic_pause, getContext().getTheme());
            playPauseButton.setImageDrawable(icon);
        }
    }

    @Override
    public void cancelBeep() {
        uiHandler.removeCallbacks(countdownSoundRunnable);
    }

    @Override
    public void showExerciseStage() {
        timerView.setState(TimerView.TimerState.PLAYING);
    }

    @Override
    public void showPausedState() {
        timerView.setState(TimerView.TimerState.PAUSED);
    }

    @Override
    public void showGetReadyState() {
        timerView.setState(TimerView.TimerState.GET_READY);
    }

    @Override
    public void showPlayIcon() {
        if (playPauseButton != null) {
            VectorDrawableCompat icon = VectorDrawableCompat.create(getResources(), R.drawable.ic_play, getContext().getTheme());
            playPauseButton.setImageDrawable(icon);
        }
    }

    /**
     * The label shows the presenter's exercise duration while the ring runs over millis in the
     * charging colour; the stored animator also keeps timer taps from toggling until it ends.
     */
    @Override
    public void startChargingAnimation(int millis) {
        timerView.setText(presenter.getExerciseDuration());
        timerView.setDuration(millis);
        timerView.setState(TimerView.TimerState.CHARGING);
        progressAnimator = createProgressAnimator(millis);
        progressAnimator.start();
    }

    @Override
    public void showNoSubstitutionDialog() {
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        dialog.setTitle(R.string.no_substitution_title);
        dialog.setMessage(R.string.no_substitution_message);
        dialog.setPositiveButton(android.R.string.ok, null);
        dialog.show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The tick runnable is scheduled only for non-premium users, first after one second; onStop()
        // removes it again.
        boolean isPremiumUser = audioHelper != null && audioHelper.isPremium();
        if (!isPremiumUser) {
            if (uiHandler != null)
                uiHandler.postDelayed(tickRunnable, 1000);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        uiHandler.removeCallbacks(tickRunnable);
        // Pending beeps are dropped here too, so a scheduled countdown sound does not play after
        // the screen stops.
        uiHandler.removeCallbacks(countdownSoundRunnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is released and nulled so that playVideo becomes a no-op; onResume() builds a
        // fresh one.
        presenter.detachView();
        mediaPlayer.release();
        mediaPlayer = null;
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        // autoPause pauses the streams that are playing; autoResume in onResume restarts them.
        soundPool.autoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the texture is still available after onPause released the surface, the surface is
        // rebuilt from it here instead of waiting for onSurfaceTextureAvailable.
        if (videoSurface == null && videoView.isAvailable())
            setVideoSurface(videoView.getSurfaceTexture());
        initMediaPlayer();

        // The player is created before this check, so finishing here still leaves a player for
        // onPause() to release.
        if (!presenter.isWorkoutLoaded()) {
            Log.e(TAG, "Exercises are null in onResume!");
            getActivity().finish();
            return;
        }

        // The presenter is attached only after the player exists, so videos it requests can play.
        presenter.attachView(this);
        soundPool.autoResume();
    }

    @Override
    public void onDestroy() {
        if (tts != null) {
            // shutdown is wrapped so that a failing engine does not stop the rest of the cleanup.
            try {
                tts.shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        soundPool.release();

        if (videoSurface != null)
            videoSurface.release();

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only presenter state is saved; onCreate() restores it through restoreState.
        outState.putAll(presenter.saveState());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d(TAG, "onSurfaceTextureAvailable");
        setVideoSurface(surfaceTexture);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        Log.d(TAG, "onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Log.d(TAG, "onSurfaceTextureDestroyed");
        if (videoSurface != null) {
            videoSurface.release();
            videoSurface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself, after the Surface
        // built on it has been released above.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {

    }

    /**
     * Starts each prepared clip and loops it until the next playVideo resets the player.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "onPrepared");
        mp.start();
        mp.setLooping(true);
        // Below API 17 the rendering-start event is not handled, so the flip is undone here once
        // the clip is prepared.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
            videoView.setScaleX(1f);
    }

    /**
     * Releases any previous Surface first; if the player does not exist yet, initMediaPlayer
     * attaches this surface later.
     */
    private void setVideoSurface(SurfaceTexture texture) {
        if (videoSurface != null)
            videoSurface.release();
        videoSurface = new Surface(texture);
        if (mediaPlayer != null)
            mediaPlayer.setSurface(videoSurface);
    }

    // Dont show Interstitial after this workout
    @Override
    public boolean showInterstitial() {
        return false;
    }
}
