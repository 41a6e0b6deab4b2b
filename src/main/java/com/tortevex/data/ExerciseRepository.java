/*
 * Supplies one exercise catalogue and five workout sets to the shared repository base class.
 * getSets returns five ExerciseSet objects whose ids are the 990–994 constants. getExercises
 * switches on a set's id and passes (exercise id, number) or (exercise id, number, number, number)
 * entries to the inherited addSetExercise, in call order. createExercises builds the SparseArray
 * that maps each exercise id to an Exercise carrying its resource ids. Callers reach the class
 * only through getInstance, which stores the first context it is given; getRestExercise reads the
 * rest time through that context on each call.
 */
package com.tortevex.data;

import android.content.Context;
import android.util.SparseArray;

import com.tortevex.ads.R;
import com.tortevex.common.data.BaseExerciseRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.ExerciseScheduler;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.IExerciseRepository;
import com.tortevex.common.data.SetExercise;
import com.tortevex.common.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no workout data at run time beyond what its methods build on demand. Each getSets and
 * getExercises call allocates a new list, so callers may change the result without affecting later
 * calls. The id constants below are the only link between getExercises and createExercises: an id
 * used in a set must also be put into the map, and the two methods must use the same constant
 * names for that to hold.
 */
public class ExerciseRepository extends BaseExerciseRepository implements IExerciseRepository {

	/**
	 * Exercise ids, used both as SparseArray keys in createExercises and as the first argument to
	 * addSetExercise in getExercises. Each value matches the number in the resource names it is
	 * paired with, for example 1 with tx1_twisted_grip_row and 119 with tx119_one_calf_raises.
	 * Keep that pairing when adding an entry, and pick a value no other constant here uses,
	 * because a second put with the same key replaces the first Exercise in the SparseArray.
	 */
	private static final int TWISTED_GRIP_ROW = 1;
	private static final int NEUTRAL_GRIP_ROW = 2;
	private static final int HIP_THROW = 3;
	private static final int HIP_THROW_WITH_ROTATION = 4;
	private static final int ANGLED_PULLUP = 5;
	private static final int ONE_ARM_ROW = 6;
	private static final int BICEP_CURLS = 7;
	private static final int BICEP_CURLS_NAKEJGRIP = 8;
	private static final int BICEP_HUG = 9;
	private static final int CHEST_HUG = 10;
	/**
	 * The numbering jumps from 10 to 12 here, and later from 34 to 36; no constant takes 11 or 35.
	 * A SparseArray does not need contiguous keys, so the gaps need no placeholder entries.
	 */
	private static final int FRONT_KICK = 12;
	private static final int KNEE_UP_LUNGE = 13;
	private static final int REAR_LUNGES = 14;
	private static final int UPPER_CHEST_HUG = 15;
	private static final int LUNGE_UP = 16;
	private static final int ONE_ARM_LUNGE = 17;
	private static final int WIDE_LUNGE = 18;
	private static final int WIDE_SQUAT = 19;
	private static final int ONE_LEG_SQUAT = 20;
	private static final int JUMP_SQUAT = 21;
	private static final int SQUATS = 22;
	private static final int SIDE_TO_SIDE_LUNGE = 23;
	private static final int SQUAT_EXTENSION = 24;
	private static final int ROUNDED_BACK_STRETCH = 25;
	private static final int FRONT_RAISES = 26;
	private static final int OVERHEAD_PRESS = 27;
	private static final int UPPER_BACK_SQUAT = 28;
	private static final int L_EXTENSION = 29;
	private static final int T_EXTENSION = 30;
	private static final int TRICEP_EXTENSION = 31;
	private static final int SUPINATED_TRICEP_EXTENSION = 32;
	private static final int TRICEP_PULLS = 33;
	private static final int ROTATION_RESISTANCE = 34;
	/**
	 * Starts at 36 because no constant takes the value 35. Keys do not need to be contiguous, so a
	 * missing number needs no filler entry in createExercises.
	 */
	private static final int SIDE_PLANK_RAISES = 36;
	private static final int PLANK = 37;
	private static final int MOUNTAIN_CLIMBER = 38;
	private static final int ROOF_POSE = 39;
	private static final int ELBOW_ROOF = 40;
	private static final int LEG_SPREADERS = 41;
	private static final int SIDE_TO_SIDE_ROOF = 42;
	private static final int OBLIQUE_CRUNCH = 43;
	private static final int PLANK_KICK = 44;
	private static final int PUSH_UP_AND_OBLIQUE_CRUNCH = 45;
	private static final int PUSH_UPS = 46;
	private static final int PUSH_UP_AND_CRUNCH = 47;
	private static final int DIAMOND_PUSHUPS = 48;
	private static final int SPIDERMAN_PUSHUPS = 49;
	private static final int ONE_LEGGED_CLIMBER = 50;
	private static final int PLANK_WITH_REAR_KICK = 51;
	private static final int DONKEY_KICK = 52;
	private static final int ONE_LEG_PLANK_NOLOOP = 53;
	private static final int ONE_TOUCH_PLANK = 54;
	private static final int ZOMBIE_LUNGE = 55;
	private static final int BURPEES = 56;
	private static final int CALF_RAISES = 57;
	private static final int SPRINTER_S_START = 58;
	private static final int POWER_JUMP = 59;
	private static final int MUSCLE_UPS = 60;
	private static final int TRICEP_DIPS = 61;
	private static final int CHEST_FLY = 62;
	private static final int SUPERMAN = 63;
	private static final int SUPINE_ROW = 64;
	private static final int SUPINATED_VERTICAL_ROW = 65;
	private static final int FRONTAL_STRETCH = 66;
	private static final int WARRIOR_THREE = 67;
	private static final int LOWER_BACK_STRETCH = 68;
	private static final int CRUNCHES = 69;
	private static final int REVERSE_CLIMBERS = 70;
	private static final int HAMSTRING_RUNNER = 71;
	private static final int HAMSTRING_BRIDGES = 72;
	private static final int BRIDGES = 73;
	private static final int GLUTE_SCISSORS = 74;
	private static final int REVERSE_PLANK = 75;
	private static final int INNER_THIGH_RAISES = 76;
	private static final int SIDE_BURPEE = 77;
	private static final int INNER_THIGH_SQUAT = 78;
	private static final int SEATED_ABS_TWIST = 79;
	private static final int SIT_UPS = 80;
	private static final int V_SIT = 81;
	private static final int V_SIT_BIKE = 82;
	private static final int LEG_RAISES = 83;
	private static final int ELBOW_TO_THE_KNEE = 84;
	private static final int CROSS_CRUNCHES = 85;
	private static final int ABS_SWING = 86;
	/**
	 * Declared before FIGURE_4_STRETCH although its value is one higher. The compiler uses only
	 * the values, so declaration order has no effect on lookups or on list order.
	 */
	private static final int DOWNWARD_DOG_STRETCH = 88;
	private static final int FIGURE_4_STRETCH = 87;
	private static final int INCLINE_SHOULDER_PRESS = 89;
	private static final int CHEST_PRESS = 90;
	private static final int FRONT_SQUAT = 91;
	private static final int BICEP_PULLUPS = 92;
	private static final int SQUAT_AND_ROW = 93;
	private static final int OBLIQUE_STRAIGHTENER = 94;
	private static final int ONE_ARM_BICEP_CURL = 95;
	private static final int ONE_ARM_SQUAT = 96;
	private static final int SQUAT_AND_TWIST = 97;
	private static final int SPINE_ROTATION_RELEASE = 98;
	private static final int JUMPING_LUNGE = 99;
	private static final int TRIANGLE_POSE = 100;
	private static final int PLOW_POSE = 101;
	private static final int FORWARD_BEND = 102;
	private static final int WARRIOR_ONE = 103;
	private static final int WHEEL_POSE = 104;
	private static final int HEAD_STAND = 105;
	private static final int CROW_POSE = 106;
	private static final int HAMSTRING_CURLS = 107;
	private static final int OBLIQUE_TWIST = 108;
	private static final int OBLIQUE_SCISSORS = 109;
	private static final int HALF_LUNGES = 110;
	private static final int BULGHARIAN_JUMP = 111;
	private static final int BULGARIAN_SQUAT = 112;
	private static final int SINGLE_LEG_DEADLIFT = 113;
	private static final int ONE_LEG_JUMP = 114;
	/**
	 * The values from 115 to 119 are declared out of order: 118, 119, 117, 116, 115. Only the
	 * values matter. When adding a constant, search for the value rather than reading the last
	 * line to find the next free number.
	 */
	private static final int ONE_LEG_PUSH_UPS = 118;
	private static final int ONE_CALF_RAISES = 119;
	private static final int CALF_STRETCH = 117;
	private static final int FORWARD_STEP = 116;
	private static final int RUNNING_IN_PLACE = 115;


	/**
	 * Set ids returned by ExerciseSet.getId and matched by the switch in getExercises. They sit at
	 * 990–994, above the largest exercise id, 119, so a set id and an exercise id cannot be
	 * confused. Changing one of these values changes both getSets and the matching case label,
	 * because both read the same constant.
	 */
	private static final int UPPER_BODY = 993;
	private static final int LOWER_BODY = 994;
	private static final int SHOULDER_AND_BACK = 992;
	private static final int CORE_STRENGTHENING = 991;
	private static final int FULL_BODY = 990;

	/**
	 * Lazily created single instance shared by every getInstance caller. It stays null until the
	 * first call and is never reset in this class.
	 */
	private static ExerciseRepository INSTANCE;

	/**
	 * Context from the first getInstance call. getRestExercise passes it to
	 * PreferenceUtils.getRestTime on each call.
	 */
	private Context mContext;
	/**
	 * Created in the constructor. No method shown here reads it.
	 */
	private ExerciseScheduler mExerciseScheduler;
	/**
	 * Instance built from mContext in the constructor. getRestExercise calls the static
	 * PreferenceUtils.getRestTime instead, so this object does not take part in the rest-time
	 * lookup.
	 */
	private PreferenceUtils mPreferenceUtils;

	/**
	 * Private, so getInstance is the only way to create an instance. The constructor runs at most
	 * once while INSTANCE stays set.
	 */
	private ExerciseRepository(Context context) {
		// Java requires the super call first. The base class therefore gets the context before
		// this class stores it or creates its helper objects.
		super(context);
		mContext = context;
		mExerciseScheduler = new ExerciseScheduler();
		mPreferenceUtils = new PreferenceUtils(mContext);
	}

	/**
	 * Creates the instance on the first call and returns the same object afterwards. Only the
	 * first call's context is stored: a later call with a different Context gets the existing
	 * instance, and its argument is ignored. A null argument on the first call reaches the
	 * constructor unchanged; what the base class does with it is decided there.
	 */
	public static ExerciseRepository getInstance(Context context) {
		// The null check is the only guard around construction. No lock or volatile field appears
		// here, so the check and the assignment are separate steps.
		if (INSTANCE == null) {
			INSTANCE = new ExerciseRepository(context);
		}
		return INSTANCE;
	}

	/**
	 * Builds a new list of the five workout sets on each call, in the order FULL_BODY,
	 * CORE_STRENGTHENING, SHOULDER_AND_BACK, UPPER_BODY, LOWER_BODY, which is ascending by id (990
	 * to 994). Each ExerciseSet takes its id, a name string, an image drawable and a boolean. Any
	 * id added here needs a case in getExercises, or that set falls to the default branch and gets
	 * an empty exercise list.
	 */
	@Override
	public List<ExerciseSet> getSets() {
		List<ExerciseSet> list = new ArrayList<ExerciseSet>();
		// The set's id selects its case in getExercises. The string comes from the imported R and
		// the image from com.tortevex.trx.R.
		list.add(new ExerciseSet(FULL_BODY, R.string.full_body, com.tortevex.trx.R.drawable.wsetimg_full_body,
				false));
		// CORE_STRENGTHENING, 991, sits second in the list although its constant is declared
		// fourth. List position follows the order of these add calls, not the order of the
		// constants.
		list.add(new ExerciseSet(CORE_STRENGTHENING, R.string.core_strengthening,
				com.tortevex.trx.R.drawable.wsetimg_core, false));
		list.add(new ExerciseSet(SHOULDER_AND_BACK, R.string.shoulder_and_back,
				com.tortevex.trx.R.drawable.wsetimg_back_and_shoulders, false));
		list.add(new ExerciseSet(UPPER_BODY, R.string.upper_body, com.tortevex.trx.R.drawable.wsetimg_upper_body,
				false));
		// The only set built with true as its last argument; the other four pass false. Code that
		// reads this flag therefore treats LOWER_BODY apart from the rest.
		list.add(new ExerciseSet(LOWER_BODY, R.string.lower_body, com.tortevex.trx.R.drawable.wsetimg_lower_body,
				true));
		return list;
	}

	/**
	 * Returns a new list filled for the given set's id. The switch picks one case, and each
	 * addSetExercise call there adds one entry in source order. An id with no case falls to
	 * default and the method returns an empty list, never null. For example, a set whose getId
	 * returns 994 takes the LOWER_BODY branch, and its first call adds WIDE_SQUAT with 1. A null
	 * set throws NullPointerException at set.getId() before the list is used.
	 */
	@Override
	public List<SetExercise> getExercises(ExerciseSet set) {
		ArrayList<SetExercise> list = new ArrayList<SetExercise>();
		// Matches on the int id alone, so any ExerciseSet whose getId returns one of 990–994 gets
		// that plan, whether or not it came from getSets. The case labels must stay compile-time
		// constants, which the static final ints are.
		switch (set.getId()) {
		// The calls run in decades: second arguments 1–9 up to the line before the WIDE_SQUAT 19
		// call, then 11–19, then 21–27. Many first-decade entries come back with ten added.
		// OVERHEAD_PRESS, for example, appears with 3, then 13, then 23.
		case FULL_BODY:
			// Three-argument form: exercise id, then one number. Each exercise id passed in any
			// case here is also put into the map by createExercises.
			addSetExercise(list, TWISTED_GRIP_ROW, 1);
			addSetExercise(list, WIDE_SQUAT, 9);
			addSetExercise(list, SQUAT_EXTENSION, 2);
			addSetExercise(list, OVERHEAD_PRESS, 3);
			addSetExercise(list, L_EXTENSION, 7);
			addSetExercise(list, ONE_CALF_RAISES, 6);
			addSetExercise(list, BICEP_CURLS, 1);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 8);
			addSetExercise(list, UPPER_CHEST_HUG, 8);
			addSetExercise(list, TRICEP_EXTENSION, 2);
			addSetExercise(list, KNEE_UP_LUNGE, 6);
			addSetExercise(list, CHEST_HUG, 1);
			addSetExercise(list, BICEP_CURLS_NAKEJGRIP, 3);
			addSetExercise(list, REAR_LUNGES, 8);
			addSetExercise(list, LUNGE_UP, 9);
			addSetExercise(list, WIDE_LUNGE, 8);

			// WIDE_SQUAT appears a second time in the first decade, with 1 here after 9 above. The
			// case does not remove repeats, so one exercise id can take several entries with
			// different numbers.
			addSetExercise(list, WIDE_SQUAT, 1);
			addSetExercise(list, ONE_LEG_SQUAT, 6, 5, 10);
			addSetExercise(list, SQUATS, 3);
			addSetExercise(list, SIDE_TO_SIDE_LUNGE, 4);

			// Five-argument form: id, number, then two more numbers. In every five-argument call
			// in this method the last value is 10, while the fourth ranges from 2 to 7. Here
			// JUMPING_LUNGE gets 2, 3, 10.
			addSetExercise(list, JUMPING_LUNGE, 2, 3, 10);
			addSetExercise(list, JUMP_SQUAT, 1);
			// TWISTED_GRIP_ROW with 1 was already added by the first call of this case. Nothing
			// here deduplicates, so the list gets two entries with the same id and number, and the
			// same happens later with 11 and 21.
			addSetExercise(list, TWISTED_GRIP_ROW, 1);
			addSetExercise(list, SQUAT_EXTENSION, 3);
			addSetExercise(list, HAMSTRING_CURLS, 7, 4, 10);

			addSetExercise(list, HAMSTRING_RUNNER, 8);
			addSetExercise(list, GLUTE_SCISSORS, 8);
			addSetExercise(list, REVERSE_PLANK, 9);
			addSetExercise(list, HAMSTRING_BRIDGES, 3, 5, 10);

			addSetExercise(list, PUSH_UP_AND_OBLIQUE_CRUNCH, 1);
			addSetExercise(list, MOUNTAIN_CLIMBER, 3, 3, 10);
			addSetExercise(list, ROOF_POSE, 2, 5, 10);
			addSetExercise(list, SIDE_TO_SIDE_ROOF, 3, 5, 10);
			addSetExercise(list, OBLIQUE_CRUNCH, 3, 2, 10);
			addSetExercise(list, SIT_UPS, 2);
			addSetExercise(list, OBLIQUE_SCISSORS, 3, 2, 10);
			addSetExercise(list, PUSH_UPS, 5, 2, 10);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 3, 4, 10);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 1, 4, 10);
			addSetExercise(list, ELBOW_ROOF, 4);
			addSetExercise(list, PUSH_UPS, 7);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 9);
			addSetExercise(list, DIAMOND_PUSHUPS, 5);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 8);
			addSetExercise(list, HAMSTRING_CURLS, 9, 4, 10);
			addSetExercise(list, HAMSTRING_RUNNER, 8, 2, 10);
			addSetExercise(list, HAMSTRING_BRIDGES, 7, 4, 10);
			addSetExercise(list, GLUTE_SCISSORS, 4);
			addSetExercise(list, REVERSE_PLANK, 4);
			addSetExercise(list, OBLIQUE_CRUNCH, 9, 2, 10);

			// The second decade starts here: second arguments 11 through 19. Most calls repeat a
			// first-decade line with ten added, for example WIDE_SQUAT 9 → 19 and SQUAT_EXTENSION
			// 2 → 12. Every call in this decade uses the three-argument form, even for exercises
			// that took extra numbers in the first decade.
			addSetExercise(list, WIDE_SQUAT, 19);
			addSetExercise(list, SQUAT_EXTENSION, 12);
			addSetExercise(list, TWISTED_GRIP_ROW, 11);
			addSetExercise(list, OVERHEAD_PRESS, 13);
			addSetExercise(list, L_EXTENSION, 17);
			addSetExercise(list, ONE_CALF_RAISES, 16);
			addSetExercise(list, BICEP_CURLS, 11);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 18);
			addSetExercise(list, UPPER_CHEST_HUG, 18);
			addSetExercise(list, TRICEP_EXTENSION, 12);
			addSetExercise(list, KNEE_UP_LUNGE, 16);
			addSetExercise(list, CHEST_HUG, 11);
			addSetExercise(list, BICEP_CURLS_NAKEJGRIP, 13);
			addSetExercise(list, REAR_LUNGES, 18);
			addSetExercise(list, LUNGE_UP, 19);
			addSetExercise(list, WIDE_LUNGE, 18);

			addSetExercise(list, WIDE_SQUAT, 11);
			// In the first decade ONE_LEG_SQUAT took the extra pair 5, 10. Here it gets only 16,
			// so the shifted entry uses the three-argument overload.
			addSetExercise(list, ONE_LEG_SQUAT, 16);
			addSetExercise(list, SQUATS, 13);
			addSetExercise(list, SIDE_TO_SIDE_LUNGE, 14);

			// JUMPING_LUNGE was called with 2, 3, 10 in the first decade and is called with 12
			// alone here. The extra pair is not carried into the second decade.
			addSetExercise(list, JUMPING_LUNGE, 12);
			addSetExercise(list, JUMP_SQUAT, 11);
			addSetExercise(list, TWISTED_GRIP_ROW, 11);
			addSetExercise(list, SQUAT_EXTENSION, 13);
			addSetExercise(list, HAMSTRING_CURLS, 17);

			// This group keeps the first-decade order in part only. HAMSTRING_BRIDGES, which came
			// last in the matching first-decade group, comes second here.
			addSetExercise(list, HAMSTRING_RUNNER, 18);
			addSetExercise(list, HAMSTRING_BRIDGES, 13);
			addSetExercise(list, GLUTE_SCISSORS, 18);
			addSetExercise(list, REVERSE_PLANK, 19);

			// PUSH_UP_AND_OBLIQUE_CRUNCH 1 → 11 and MOUNTAIN_CLIMBER 3 → 13 follow the ten-added
			// pattern. The following lines mirror the first-decade calls that started with
			// PUSH_UP_AND_OBLIQUE_CRUNCH 1, in the same order.
			addSetExercise(list, PUSH_UP_AND_OBLIQUE_CRUNCH, 11);
			addSetExercise(list, MOUNTAIN_CLIMBER, 13);
			addSetExercise(list, ROOF_POSE, 12);
			addSetExercise(list, SIDE_TO_SIDE_ROOF, 13);
			addSetExercise(list, OBLIQUE_CRUNCH, 13);
			addSetExercise(list, SIT_UPS, 12);
			addSetExercise(list, OBLIQUE_SCISSORS, 13);
			addSetExercise(list, PUSH_UPS, 15);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 13);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 11);
			addSetExercise(list, ELBOW_ROOF, 14);
			addSetExercise(list, PUSH_UPS, 17);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 19);
			addSetExercise(list, DIAMOND_PUSHUPS, 15);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 18);
			addSetExercise(list, HAMSTRING_CURLS, 19);
			// HAMSTRING_RUNNER with 18 was already added a few lines above. This is a second,
			// identical entry for it in the list.
			addSetExercise(list, HAMSTRING_RUNNER, 18);
			addSetExercise(list, HAMSTRING_BRIDGES, 17);
			addSetExercise(list, GLUTE_SCISSORS, 14);
			addSetExercise(list, REVERSE_PLANK, 14);
			addSetExercise(list, OBLIQUE_CRUNCH, 19);

			// Third decade, second arguments 21 to 27. It is shorter than the first two: there is
			// no WIDE_SQUAT at the start, no NEUTRAL_GRIP_ROW, UPPER_CHEST_HUG or REAR_LUNGES, and
			// fewer entries after HAMSTRING_BRIDGES.
			addSetExercise(list, SQUAT_EXTENSION, 22);
			addSetExercise(list, TWISTED_GRIP_ROW, 21);
			addSetExercise(list, OVERHEAD_PRESS, 23);
			addSetExercise(list, L_EXTENSION, 27);
			addSetExercise(list, ONE_CALF_RAISES, 26);
			addSetExercise(list, BICEP_CURLS, 21);
			addSetExercise(list, TRICEP_EXTENSION, 22);
			addSetExercise(list, KNEE_UP_LUNGE, 26);
			addSetExercise(list, CHEST_HUG, 21);
			addSetExercise(list, BICEP_CURLS_NAKEJGRIP, 23);
			// WIDE_SQUAT takes 21 here, in the middle of the third decade. It does not come first,
			// as it did in the first two decades.
			addSetExercise(list, WIDE_SQUAT, 21);
			addSetExercise(list, ONE_LEG_SQUAT, 26);
			addSetExercise(list, SQUATS, 23);
			addSetExercise(list, SIDE_TO_SIDE_LUNGE, 24);

			addSetExercise(list, JUMPING_LUNGE, 22);
			addSetExercise(list, JUMP_SQUAT, 21);
			addSetExercise(list, TWISTED_GRIP_ROW, 21);
			addSetExercise(list, SQUAT_EXTENSION, 23);
			addSetExercise(list, HAMSTRING_CURLS, 27);

			// Only HAMSTRING_BRIDGES stays in this group. The HAMSTRING_RUNNER, GLUTE_SCISSORS and
			// REVERSE_PLANK calls that sat beside it in the earlier decades are absent at this
			// point.
			addSetExercise(list, HAMSTRING_BRIDGES, 23);

			// PUSH_UP_AND_OBLIQUE_CRUNCH 1 → 11 → 21: the same exercise, ten higher in each
			// decade.
			addSetExercise(list, PUSH_UP_AND_OBLIQUE_CRUNCH, 21);
			addSetExercise(list, MOUNTAIN_CLIMBER, 23);
			addSetExercise(list, ROOF_POSE, 22);
			addSetExercise(list, SIDE_TO_SIDE_ROOF, 23);
			addSetExercise(list, OBLIQUE_CRUNCH, 23);
			addSetExercise(list, SIT_UPS, 22);
			addSetExercise(list, OBLIQUE_SCISSORS, 23);
			addSetExercise(list, PUSH_UPS, 25);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 23);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 21);
			addSetExercise(list, ELBOW_ROOF, 24);
			addSetExercise(list, PUSH_UPS, 27);
			addSetExercise(list, DIAMOND_PUSHUPS, 25);
			addSetExercise(list, HAMSTRING_BRIDGES, 27);
			addSetExercise(list, GLUTE_SCISSORS, 24);
			addSetExercise(list, REVERSE_PLANK, 24);
			// Without this break, control would fall through into the CORE_STRENGTHENING case and
			// add its entries to the same list.
			break;

		// Runs in four blocks of second arguments: 1–10, 11–20, 21–30 and 31–35. The third block
		// repeats the second with ten added and brings back extra pairs on four of its calls.
		case CORE_STRENGTHENING:
			// This case's first block opens with a five-argument call, so the extra pair applies
			// from the first entry of the set.
			addSetExercise(list, PUSH_UP_AND_OBLIQUE_CRUNCH, 1, 3, 10);
			addSetExercise(list, SIDE_PLANK_RAISES, 4);
			addSetExercise(list, PLANK, 2);
			addSetExercise(list, OBLIQUE_CRUNCH, 3, 2, 10);
			addSetExercise(list, SIDE_TO_SIDE_ROOF, 1, 5, 10);
			addSetExercise(list, MOUNTAIN_CLIMBER, 1);
			addSetExercise(list, ROOF_POSE, 3, 3, 10);
			addSetExercise(list, LEG_SPREADERS, 5);
			addSetExercise(list, CRUNCHES, 5);
			addSetExercise(list, ELBOW_ROOF, 4, 4, 10);
			addSetExercise(list, SEATED_ABS_TWIST, 7);
			addSetExercise(list, SIT_UPS, 6);
			addSetExercise(list, V_SIT, 7);
			addSetExercise(list, V_SIT_BIKE, 6);
			addSetExercise(list, LEG_RAISES, 7);
			addSetExercise(list, OBLIQUE_TWIST, 6, 3, 10);
			addSetExercise(list, OBLIQUE_SCISSORS, 1);
			addSetExercise(list, PUSH_UPS, 4, 2, 10);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 4, 4, 10);
			addSetExercise(list, DIAMOND_PUSHUPS, 6, 3, 10);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 1, 5, 10);
			addSetExercise(list, SQUAT_AND_TWIST, 6);
			addSetExercise(list, HIP_THROW, 6);
			addSetExercise(list, HIP_THROW_WITH_ROTATION, 6);
			addSetExercise(list, SUPERMAN, 7);
			addSetExercise(list, FRONT_KICK, 6);
			addSetExercise(list, ABS_SWING, 9);
			addSetExercise(list, ELBOW_TO_THE_KNEE, 9);
			addSetExercise(list, CROSS_CRUNCHES, 9, 3, 10);
			addSetExercise(list, PLANK_KICK, 8);
			addSetExercise(list, ONE_LEGGED_CLIMBER, 8);
			addSetExercise(list, PLANK_WITH_REAR_KICK, 8);
			addSetExercise(list, ONE_LEG_PLANK_NOLOOP, 8);
			addSetExercise(list, DONKEY_KICK, 8);
			addSetExercise(list, ONE_TOUCH_PLANK, 9);
			addSetExercise(list, ONE_LEG_PUSH_UPS, 9, 3, 10);
			// The value 10 here is the first number in this method to close a decade at 10 instead
			// of 9. ROTATION_RESISTANCE, OBLIQUE_STRAIGHTENER and BURPEES then take 20 and 30 in
			// the next two blocks.
			addSetExercise(list, ROTATION_RESISTANCE, 10);
			addSetExercise(list, OBLIQUE_STRAIGHTENER, 10);
			addSetExercise(list, BURPEES, 10);

			// Second block: every entry is three-argument, and each number is its first-block
			// number plus ten. SIDE_PLANK_RAISES, for example, goes 4 → 14.
			// PUSH_UP_AND_OBLIQUE_CRUNCH moves from first place to eighth, between LEG_SPREADERS
			// and CRUNCHES.
			addSetExercise(list, SIDE_PLANK_RAISES, 14);
			addSetExercise(list, PLANK, 12);
			addSetExercise(list, OBLIQUE_CRUNCH, 13);
			addSetExercise(list, SIDE_TO_SIDE_ROOF, 11);
			addSetExercise(list, MOUNTAIN_CLIMBER, 11);
			addSetExercise(list, ROOF_POSE, 13);
			addSetExercise(list, LEG_SPREADERS, 15);
			addSetExercise(list, PUSH_UP_AND_OBLIQUE_CRUNCH, 11);
			addSetExercise(list, CRUNCHES, 15);
			addSetExercise(list, ELBOW_ROOF, 14);
			addSetExercise(list, SEATED_ABS_TWIST, 17);
			addSetExercise(list, SIT_UPS, 16);
			addSetExercise(list, V_SIT, 17);
			addSetExercise(list, V_SIT_BIKE, 16);
			addSetExercise(list, LEG_RAISES, 17);
			addSetExercise(list, OBLIQUE_TWIST, 16);
			addSetExercise(list, OBLIQUE_SCISSORS, 11);
			addSetExercise(list, PUSH_UPS, 14);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 14);
			addSetExercise(list, DIAMOND_PUSHUPS, 16);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 11);
			addSetExercise(list, SQUAT_AND_TWIST, 16);
			addSetExercise(list, HIP_THROW, 16);
			addSetExercise(list, HIP_THROW_WITH_ROTATION, 16);
			addSetExercise(list, SUPERMAN, 17);
			addSetExercise(list, FRONT_KICK, 16);
			addSetExercise(list, ABS_SWING, 19);
			addSetExercise(list, ELBOW_TO_THE_KNEE, 19);
			addSetExercise(list, CROSS_CRUNCHES, 19);
			addSetExercise(list, PLANK_KICK, 18);
			addSetExercise(list, ONE_LEGGED_CLIMBER, 18);
			addSetExercise(list, PLANK_WITH_REAR_KICK, 18);
			addSetExercise(list, ONE_LEG_PLANK_NOLOOP, 18);
			addSetExercise(list, DONKEY_KICK, 18);
			addSetExercise(list, ONE_TOUCH_PLANK, 19);
			addSetExercise(list, ONE_LEG_PUSH_UPS, 19);
			addSetExercise(list, ROTATION_RESISTANCE, 20);
			addSetExercise(list, OBLIQUE_STRAIGHTENER, 20);
			addSetExercise(list, BURPEES, 20);

			// Third block, numbers 21–30, again the previous block with ten added. Unlike the
			// second block, it gives four entries an extra pair again, starting with
			// SIDE_TO_SIDE_ROOF.
			addSetExercise(list, SIDE_PLANK_RAISES, 24);
			addSetExercise(list, PLANK, 22);
			addSetExercise(list, OBLIQUE_CRUNCH, 23);
			// SIDE_TO_SIDE_ROOF took 5, 10 as its extra pair in the first block and takes 4, 10
			// here. The extra pair is set per call and does not carry over from an earlier call
			// for the same exercise.
			addSetExercise(list, SIDE_TO_SIDE_ROOF, 21, 4, 10);
			addSetExercise(list, MOUNTAIN_CLIMBER, 21, 3, 10);
			addSetExercise(list, ROOF_POSE, 23, 3, 10);
			addSetExercise(list, LEG_SPREADERS, 25, 3, 10);
			addSetExercise(list, PUSH_UP_AND_OBLIQUE_CRUNCH, 21, 2, 10);
			addSetExercise(list, CRUNCHES, 25);
			addSetExercise(list, ELBOW_ROOF, 24);
			addSetExercise(list, SEATED_ABS_TWIST, 27);
			addSetExercise(list, SIT_UPS, 26);
			addSetExercise(list, V_SIT, 27);
			addSetExercise(list, V_SIT_BIKE, 26);
			addSetExercise(list, LEG_RAISES, 27);
			addSetExercise(list, OBLIQUE_TWIST, 26);
			addSetExercise(list, OBLIQUE_SCISSORS, 21);
			addSetExercise(list, PUSH_UPS, 24);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 24);
			addSetExercise(list, DIAMOND_PUSHUPS, 26);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 21);
			addSetExercise(list, SQUAT_AND_TWIST, 26);
			addSetExercise(list, HIP_THROW, 26);
			addSetExercise(list, HIP_THROW_WITH_ROTATION, 26);
			addSetExercise(list, SUPERMAN, 27);
			addSetExercise(list, FRONT_KICK, 26);
			addSetExercise(list, ABS_SWING, 29);
			addSetExercise(list, ELBOW_TO_THE_KNEE, 29);
			addSetExercise(list, CROSS_CRUNCHES, 29);
			addSetExercise(list, PLANK_KICK, 28);
			addSetExercise(list, ONE_LEGGED_CLIMBER, 28);
			addSetExercise(list, PLANK_WITH_REAR_KICK, 28);
			addSetExercise(list, ONE_LEG_PLANK_NOLOOP, 28);
			addSetExercise(list, DONKEY_KICK, 28);
			addSetExercise(list, ONE_TOUCH_PLANK, 29);
			addSetExercise(list, ONE_LEG_PUSH_UPS, 29);
			addSetExercise(list, ROTATION_RESISTANCE, 30);
			addSetExercise(list, OBLIQUE_STRAIGHTENER, 30);
			addSetExercise(list, BURPEES, 30);

			// Fourth and last block, 31–35, with only the first fourteen exercises of the block
			// pattern. SEATED_ABS_TWIST and the entries after it in the earlier blocks have no
			// 31–40 counterpart in this case.
			addSetExercise(list, SIDE_PLANK_RAISES, 34);
			addSetExercise(list, PLANK, 32);
			addSetExercise(list, OBLIQUE_CRUNCH, 33);
			addSetExercise(list, SIDE_TO_SIDE_ROOF, 31);
			addSetExercise(list, MOUNTAIN_CLIMBER, 31);
			addSetExercise(list, ROOF_POSE, 33);
			addSetExercise(list, LEG_SPREADERS, 35);
			addSetExercise(list, PUSH_UP_AND_OBLIQUE_CRUNCH, 31);
			addSetExercise(list, CRUNCHES, 35);
			addSetExercise(list, ELBOW_ROOF, 34);
			addSetExercise(list, OBLIQUE_SCISSORS, 31);
			addSetExercise(list, PUSH_UPS, 34);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 34);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 31);
			// Ends CORE_STRENGTHENING so that control does not fall into the SHOULDER_AND_BACK
			// case below.
			break;

		// Alternates two groups whose numbers rise by ten each round. The group led by T_EXTENSION
		// and TWISTED_GRIP_ROW takes 1–6, then 11–16, 21–26 and so on. The group led by
		// OVERHEAD_PRESS with 6 takes 6–9, then 16–19, and so on. The last round (41–43) mixes
		// both groups.
		case SHOULDER_AND_BACK:
			addSetExercise(list, T_EXTENSION, 3);
			addSetExercise(list, OVERHEAD_PRESS, 1);
			addSetExercise(list, TWISTED_GRIP_ROW, 1);
			addSetExercise(list, SQUAT_EXTENSION, 1);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 2);
			addSetExercise(list, ANGLED_PULLUP, 6);
			addSetExercise(list, FRONT_RAISES, 6);
			addSetExercise(list, L_EXTENSION, 1);
			// The first five-argument call in this case. SUPINE_ROW keeps an extra pair up to the
			// 21–29 round: 6, 10 here, 7, 10 with 13 and with 23. It loses it with 33 and 43.
			addSetExercise(list, SUPINE_ROW, 3, 6, 10);
			addSetExercise(list, UPPER_BACK_SQUAT, 5);
			addSetExercise(list, SQUAT_AND_ROW, 3);
			addSetExercise(list, SUPINATED_VERTICAL_ROW, 5, 6, 10);

			// Second group of the first round. OVERHEAD_PRESS appears again, with 6 after the 1
			// above, and SQUAT_EXTENSION does the same with 1 then 6. Each exercise therefore
			// takes two numbers per round.
			addSetExercise(list, OVERHEAD_PRESS, 6);
			addSetExercise(list, SQUAT_EXTENSION, 6);
			addSetExercise(list, T_EXTENSION, 7);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 9);
			// HAMSTRING_BRIDGES appears twice in this group: 1, 3, 10 here and 7, 6, 10 a few
			// lines down. The two calls add two separate entries.
			addSetExercise(list, HAMSTRING_BRIDGES, 1, 3, 10);
			addSetExercise(list, GLUTE_SCISSORS, 1);
			addSetExercise(list, HAMSTRING_CURLS, 2);
			addSetExercise(list, REVERSE_CLIMBERS, 3, 2, 10);
			addSetExercise(list, BRIDGES, 5);
			addSetExercise(list, REVERSE_PLANK, 2);
			addSetExercise(list, HAMSTRING_RUNNER, 4, 4, 10);
			addSetExercise(list, HAMSTRING_BRIDGES, 7, 6, 10);
			addSetExercise(list, GLUTE_SCISSORS, 7);
			addSetExercise(list, HAMSTRING_CURLS, 9);
			addSetExercise(list, INCLINE_SHOULDER_PRESS, 8);
			addSetExercise(list, SINGLE_LEG_DEADLIFT, 8);
			addSetExercise(list, ONE_ARM_ROW, 8);

			// OVERHEAD_PRESS 1 → 11: this line opens the 11–16 round of the first group. Within
			// this round TWISTED_GRIP_ROW moves ahead of T_EXTENSION.
			addSetExercise(list, OVERHEAD_PRESS, 11);
			addSetExercise(list, TWISTED_GRIP_ROW, 11);
			addSetExercise(list, T_EXTENSION, 13);
			addSetExercise(list, SQUAT_EXTENSION, 11);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 12);
			addSetExercise(list, ANGLED_PULLUP, 16);
			addSetExercise(list, FRONT_RAISES, 16);
			addSetExercise(list, L_EXTENSION, 11);
			// SUPINATED_VERTICAL_ROW and SUPINE_ROW swap places relative to the first round.
			// SUPINATED_VERTICAL_ROW now keeps the pair 6, 10, while SUPINE_ROW's pair changes to
			// 7, 10.
			addSetExercise(list, SUPINATED_VERTICAL_ROW, 15, 6, 10);
			addSetExercise(list, SUPINE_ROW, 13, 7, 10);
			addSetExercise(list, UPPER_BACK_SQUAT, 15);
			addSetExercise(list, SQUAT_AND_ROW, 13);

			// Second group again, numbers 16–19. Every call here is three-argument, including
			// HAMSTRING_BRIDGES, REVERSE_CLIMBERS and HAMSTRING_RUNNER, which took extra pairs in
			// the first round.
			addSetExercise(list, OVERHEAD_PRESS, 16);
			addSetExercise(list, SQUAT_EXTENSION, 16);
			addSetExercise(list, T_EXTENSION, 17);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 19);
			addSetExercise(list, HAMSTRING_BRIDGES, 11);
			addSetExercise(list, GLUTE_SCISSORS, 11);
			addSetExercise(list, HAMSTRING_CURLS, 12);
			addSetExercise(list, REVERSE_CLIMBERS, 13);
			addSetExercise(list, BRIDGES, 15);
			addSetExercise(list, REVERSE_PLANK, 12);
			addSetExercise(list, HAMSTRING_RUNNER, 14);
			addSetExercise(list, HAMSTRING_BRIDGES, 17);
			addSetExercise(list, GLUTE_SCISSORS, 17);
			addSetExercise(list, HAMSTRING_CURLS, 19);
			addSetExercise(list, INCLINE_SHOULDER_PRESS, 18);
			addSetExercise(list, SINGLE_LEG_DEADLIFT, 18);
			addSetExercise(list, ONE_ARM_ROW, 18);

			addSetExercise(list, OVERHEAD_PRESS, 21);
			addSetExercise(list, TWISTED_GRIP_ROW, 21);
			addSetExercise(list, T_EXTENSION, 23);
			addSetExercise(list, SQUAT_EXTENSION, 21);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 22);
			addSetExercise(list, ANGLED_PULLUP, 26);
			addSetExercise(list, FRONT_RAISES, 26);
			addSetExercise(list, L_EXTENSION, 21);
			addSetExercise(list, SUPINE_ROW, 23, 7, 10);
			addSetExercise(list, SUPINATED_VERTICAL_ROW, 25, 6, 10);
			addSetExercise(list, UPPER_BACK_SQUAT, 25);
			addSetExercise(list, SQUAT_AND_ROW, 23);

			addSetExercise(list, OVERHEAD_PRESS, 26);
			addSetExercise(list, SQUAT_EXTENSION, 26);
			addSetExercise(list, T_EXTENSION, 27);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 29);
			addSetExercise(list, HAMSTRING_BRIDGES, 21);
			addSetExercise(list, GLUTE_SCISSORS, 21);
			addSetExercise(list, HAMSTRING_CURLS, 22);
			addSetExercise(list, REVERSE_CLIMBERS, 23);
			addSetExercise(list, BRIDGES, 25);
			addSetExercise(list, REVERSE_PLANK, 22);
			addSetExercise(list, HAMSTRING_RUNNER, 24);
			addSetExercise(list, HAMSTRING_BRIDGES, 27);
			addSetExercise(list, GLUTE_SCISSORS, 27);
			addSetExercise(list, HAMSTRING_CURLS, 29);
			addSetExercise(list, INCLINE_SHOULDER_PRESS, 28);
			addSetExercise(list, SINGLE_LEG_DEADLIFT, 28);
			addSetExercise(list, ONE_ARM_ROW, 28);

			// The 31–36 round. SUPINE_ROW and SUPINATED_VERTICAL_ROW drop their extra pairs here:
			// they get 33 and 35 alone.
			addSetExercise(list, OVERHEAD_PRESS, 31);
			addSetExercise(list, TWISTED_GRIP_ROW, 31);
			addSetExercise(list, T_EXTENSION, 33);
			addSetExercise(list, SQUAT_EXTENSION, 31);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 32);
			addSetExercise(list, ANGLED_PULLUP, 36);
			addSetExercise(list, FRONT_RAISES, 36);
			addSetExercise(list, L_EXTENSION, 31);
			addSetExercise(list, SUPINE_ROW, 33);
			addSetExercise(list, SUPINATED_VERTICAL_ROW, 35);
			addSetExercise(list, UPPER_BACK_SQUAT, 35);
			addSetExercise(list, SQUAT_AND_ROW, 33);

			addSetExercise(list, OVERHEAD_PRESS, 36);
			addSetExercise(list, SQUAT_EXTENSION, 36);
			addSetExercise(list, T_EXTENSION, 37);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 39);
			addSetExercise(list, HAMSTRING_BRIDGES, 31);
			addSetExercise(list, GLUTE_SCISSORS, 31);
			addSetExercise(list, HAMSTRING_CURLS, 32);
			addSetExercise(list, REVERSE_CLIMBERS, 33);
			addSetExercise(list, BRIDGES, 35);
			addSetExercise(list, REVERSE_PLANK, 32);
			addSetExercise(list, HAMSTRING_RUNNER, 34);
			addSetExercise(list, HAMSTRING_BRIDGES, 37);
			addSetExercise(list, GLUTE_SCISSORS, 37);
			addSetExercise(list, HAMSTRING_CURLS, 39);
			addSetExercise(list, INCLINE_SHOULDER_PRESS, 38);
			addSetExercise(list, SINGLE_LEG_DEADLIFT, 38);
			addSetExercise(list, ONE_ARM_ROW, 38);

			// Last round, numbers 41–43. It merges parts of both groups: no ANGLED_PULLUP,
			// FRONT_RAISES, SUPINATED_VERTICAL_ROW, UPPER_BACK_SQUAT or one-arm entries, and the
			// group ends with REVERSE_PLANK 42.
			addSetExercise(list, OVERHEAD_PRESS, 41);
			addSetExercise(list, TWISTED_GRIP_ROW, 41);
			addSetExercise(list, T_EXTENSION, 43);
			addSetExercise(list, SQUAT_EXTENSION, 41);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 42);
			addSetExercise(list, L_EXTENSION, 41);
			addSetExercise(list, SUPINE_ROW, 43);
			addSetExercise(list, SQUAT_AND_ROW, 43);
			addSetExercise(list, HAMSTRING_BRIDGES, 41);
			addSetExercise(list, GLUTE_SCISSORS, 41);
			addSetExercise(list, HAMSTRING_CURLS, 42);
			addSetExercise(list, REVERSE_CLIMBERS, 43);
			addSetExercise(list, REVERSE_PLANK, 42);
			// Required so the UPPER_BODY entries are not appended to a SHOULDER_AND_BACK list.
			break;

		// Six rounds of the same exercise order, with each number rising by exactly ten per round.
		// CHEST_HUG, for example, goes 1, 11, 21, 31, 41, 51. Every call in this case is
		// three-argument.
		case UPPER_BODY:
			// The first of 29 exercises in this case's order. The same 29 lines repeat, in the
			// same order, in the rounds starting with 11, 21, 31 and 41.
			addSetExercise(list, CHEST_HUG, 1);
			addSetExercise(list, BICEP_CURLS, 1);
			addSetExercise(list, TRICEP_EXTENSION, 2);
			addSetExercise(list, BICEP_CURLS_NAKEJGRIP, 4);
			addSetExercise(list, BICEP_HUG, 8);
			addSetExercise(list, UPPER_CHEST_HUG, 3);
			addSetExercise(list, SUPINATED_TRICEP_EXTENSION, 5);
			addSetExercise(list, TRICEP_PULLS, 7);
			// BURPEES is mapped in createExercises with cupper_body and ccore as its two
			// categories. It appears in this case and in CORE_STRENGTHENING.
			addSetExercise(list, BURPEES, 7);
			addSetExercise(list, CHEST_FLY, 6);
			addSetExercise(list, CHEST_PRESS, 7);
			addSetExercise(list, BICEP_PULLUPS, 4);
			addSetExercise(list, SQUAT_AND_ROW, 5);
			addSetExercise(list, FRONT_RAISES, 6);
			addSetExercise(list, MUSCLE_UPS, 4);
			addSetExercise(list, SUPINE_ROW, 7);
			addSetExercise(list, TWISTED_GRIP_ROW, 3);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 5);
			addSetExercise(list, ANGLED_PULLUP, 7);
			addSetExercise(list, SUPINATED_VERTICAL_ROW, 7);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 1);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 1);
			addSetExercise(list, PUSH_UPS, 2);
			addSetExercise(list, DIAMOND_PUSHUPS, 2);
			addSetExercise(list, INCLINE_SHOULDER_PRESS, 9);
			addSetExercise(list, ONE_ARM_ROW, 9);
			addSetExercise(list, ONE_ARM_BICEP_CURL, 8);
			addSetExercise(list, ONE_ARM_SQUAT, 8);
			addSetExercise(list, ONE_LEG_PUSH_UPS, 9);

			// Second round: each number is the line's first-round number plus ten, so BICEP_HUG 8
			// becomes 18 and ONE_LEG_PUSH_UPS 9 becomes 19.
			addSetExercise(list, CHEST_HUG, 11);
			addSetExercise(list, BICEP_CURLS, 11);
			addSetExercise(list, TRICEP_EXTENSION, 12);
			addSetExercise(list, BICEP_CURLS_NAKEJGRIP, 14);
			addSetExercise(list, BICEP_HUG, 18);
			addSetExercise(list, UPPER_CHEST_HUG, 13);
			addSetExercise(list, SUPINATED_TRICEP_EXTENSION, 15);
			addSetExercise(list, TRICEP_PULLS, 17);
			addSetExercise(list, BURPEES, 17);
			addSetExercise(list, CHEST_FLY, 16);
			addSetExercise(list, CHEST_PRESS, 17);
			addSetExercise(list, BICEP_PULLUPS, 14);
			addSetExercise(list, SQUAT_AND_ROW, 15);
			addSetExercise(list, FRONT_RAISES, 16);
			addSetExercise(list, MUSCLE_UPS, 14);
			addSetExercise(list, SUPINE_ROW, 17);
			addSetExercise(list, TWISTED_GRIP_ROW, 13);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 15);
			addSetExercise(list, ANGLED_PULLUP, 17);
			addSetExercise(list, SUPINATED_VERTICAL_ROW, 17);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 11);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 11);
			addSetExercise(list, PUSH_UPS, 12);
			addSetExercise(list, DIAMOND_PUSHUPS, 12);
			addSetExercise(list, INCLINE_SHOULDER_PRESS, 19);
			addSetExercise(list, ONE_ARM_ROW, 19);
			addSetExercise(list, ONE_ARM_BICEP_CURL, 18);
			addSetExercise(list, ONE_ARM_SQUAT, 18);
			addSetExercise(list, ONE_LEG_PUSH_UPS, 19);

			addSetExercise(list, CHEST_HUG, 21);
			addSetExercise(list, BICEP_CURLS, 21);
			addSetExercise(list, TRICEP_EXTENSION, 22);
			addSetExercise(list, BICEP_CURLS_NAKEJGRIP, 24);
			addSetExercise(list, BICEP_HUG, 28);
			addSetExercise(list, UPPER_CHEST_HUG, 23);
			addSetExercise(list, SUPINATED_TRICEP_EXTENSION, 25);
			addSetExercise(list, TRICEP_PULLS, 27);
			addSetExercise(list, BURPEES, 27);
			addSetExercise(list, CHEST_FLY, 26);
			addSetExercise(list, CHEST_PRESS, 27);
			addSetExercise(list, BICEP_PULLUPS, 24);
			addSetExercise(list, SQUAT_AND_ROW, 25);
			addSetExercise(list, FRONT_RAISES, 26);
			addSetExercise(list, MUSCLE_UPS, 24);
			addSetExercise(list, SUPINE_ROW, 27);
			addSetExercise(list, TWISTED_GRIP_ROW, 23);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 25);
			addSetExercise(list, ANGLED_PULLUP, 27);
			addSetExercise(list, SUPINATED_VERTICAL_ROW, 27);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 21);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 21);
			addSetExercise(list, PUSH_UPS, 22);
			addSetExercise(list, DIAMOND_PUSHUPS, 22);
			addSetExercise(list, INCLINE_SHOULDER_PRESS, 29);
			addSetExercise(list, ONE_ARM_ROW, 29);
			addSetExercise(list, ONE_ARM_BICEP_CURL, 28);
			addSetExercise(list, ONE_ARM_SQUAT, 28);
			addSetExercise(list, ONE_LEG_PUSH_UPS, 29);

			addSetExercise(list, CHEST_HUG, 31);
			addSetExercise(list, BICEP_CURLS, 31);
			addSetExercise(list, TRICEP_EXTENSION, 32);
			addSetExercise(list, BICEP_CURLS_NAKEJGRIP, 34);
			addSetExercise(list, BICEP_HUG, 38);
			addSetExercise(list, UPPER_CHEST_HUG, 33);
			addSetExercise(list, SUPINATED_TRICEP_EXTENSION, 35);
			addSetExercise(list, TRICEP_PULLS, 37);
			addSetExercise(list, BURPEES, 37);
			addSetExercise(list, CHEST_FLY, 36);
			addSetExercise(list, CHEST_PRESS, 37);
			addSetExercise(list, BICEP_PULLUPS, 34);
			addSetExercise(list, SQUAT_AND_ROW, 35);
			addSetExercise(list, FRONT_RAISES, 36);
			addSetExercise(list, MUSCLE_UPS, 34);
			addSetExercise(list, SUPINE_ROW, 37);
			addSetExercise(list, TWISTED_GRIP_ROW, 33);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 35);
			addSetExercise(list, ANGLED_PULLUP, 37);
			addSetExercise(list, SUPINATED_VERTICAL_ROW, 37);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 31);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 31);
			addSetExercise(list, PUSH_UPS, 32);
			addSetExercise(list, DIAMOND_PUSHUPS, 32);
			addSetExercise(list, INCLINE_SHOULDER_PRESS, 39);
			addSetExercise(list, ONE_ARM_ROW, 39);
			addSetExercise(list, ONE_ARM_BICEP_CURL, 38);
			addSetExercise(list, ONE_ARM_SQUAT, 38);
			addSetExercise(list, ONE_LEG_PUSH_UPS, 39);

			addSetExercise(list, CHEST_HUG, 41);
			addSetExercise(list, BICEP_CURLS, 41);
			addSetExercise(list, TRICEP_EXTENSION, 42);
			addSetExercise(list, BICEP_CURLS_NAKEJGRIP, 44);
			addSetExercise(list, BICEP_HUG, 48);
			addSetExercise(list, UPPER_CHEST_HUG, 43);
			addSetExercise(list, SUPINATED_TRICEP_EXTENSION, 45);
			addSetExercise(list, TRICEP_PULLS, 47);
			addSetExercise(list, BURPEES, 47);
			addSetExercise(list, CHEST_FLY, 46);
			addSetExercise(list, CHEST_PRESS, 47);
			addSetExercise(list, BICEP_PULLUPS, 44);
			addSetExercise(list, SQUAT_AND_ROW, 45);
			addSetExercise(list, FRONT_RAISES, 46);
			addSetExercise(list, MUSCLE_UPS, 44);
			addSetExercise(list, SUPINE_ROW, 47);
			addSetExercise(list, TWISTED_GRIP_ROW, 43);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 45);
			addSetExercise(list, ANGLED_PULLUP, 47);
			addSetExercise(list, SUPINATED_VERTICAL_ROW, 47);
			addSetExercise(list, SPIDERMAN_PUSHUPS, 41);
			addSetExercise(list, PUSH_UP_AND_CRUNCH, 41);
			addSetExercise(list, PUSH_UPS, 42);
			addSetExercise(list, DIAMOND_PUSHUPS, 42);
			addSetExercise(list, INCLINE_SHOULDER_PRESS, 49);
			addSetExercise(list, ONE_ARM_ROW, 49);
			addSetExercise(list, ONE_ARM_BICEP_CURL, 48);
			addSetExercise(list, ONE_ARM_SQUAT, 48);
			addSetExercise(list, ONE_LEG_PUSH_UPS, 49);

			// Sixth round, numbers 51–58. It stops after SUPINATED_VERTICAL_ROW, so the push-up
			// and one-arm entries end with the 41–49 round. This round has twenty entries instead
			// of twenty-nine.
			addSetExercise(list, CHEST_HUG, 51);
			addSetExercise(list, BICEP_CURLS, 51);
			addSetExercise(list, TRICEP_EXTENSION, 52);
			addSetExercise(list, BICEP_CURLS_NAKEJGRIP, 54);
			addSetExercise(list, BICEP_HUG, 58);
			addSetExercise(list, UPPER_CHEST_HUG, 53);
			addSetExercise(list, SUPINATED_TRICEP_EXTENSION, 55);
			addSetExercise(list, TRICEP_PULLS, 57);
			addSetExercise(list, BURPEES, 57);
			addSetExercise(list, CHEST_FLY, 56);
			addSetExercise(list, CHEST_PRESS, 57);
			addSetExercise(list, BICEP_PULLUPS, 54);
			addSetExercise(list, SQUAT_AND_ROW, 55);
			addSetExercise(list, FRONT_RAISES, 56);
			addSetExercise(list, MUSCLE_UPS, 54);
			addSetExercise(list, SUPINE_ROW, 57);
			addSetExercise(list, TWISTED_GRIP_ROW, 53);
			addSetExercise(list, NEUTRAL_GRIP_ROW, 55);
			addSetExercise(list, ANGLED_PULLUP, 57);
			addSetExercise(list, SUPINATED_VERTICAL_ROW, 57);
			// Keeps the UPPER_BODY entries from falling through into LOWER_BODY.
			break;

		// Three rounds with numbers 1–9, 11–19 and 21–29, in the same exercise order each time.
		// LOWER_BODY is also the only set that getSets builds with true as its last argument.
		case LOWER_BODY:
			addSetExercise(list, WIDE_SQUAT, 1);
			addSetExercise(list, FRONT_KICK, 3);
			addSetExercise(list, KNEE_UP_LUNGE, 3);
			addSetExercise(list, REAR_LUNGES, 3);
			addSetExercise(list, LUNGE_UP, 3);
			addSetExercise(list, WIDE_LUNGE, 2);
			// ONE_LEG_SQUAT keeps 5, 10 in every round of this case (2, 12 and 22). In FULL_BODY
			// the same exercise gets the extra pair only in the first decade.
			addSetExercise(list, ONE_LEG_SQUAT, 2, 5, 10);
			// JUMP_SQUAT takes the extra pair 3, 10 only in this first round; with 11 and 21 it
			// uses the three-argument form.
			addSetExercise(list, JUMP_SQUAT, 1, 3, 10);
			addSetExercise(list, SQUATS, 1);
			addSetExercise(list, SIDE_TO_SIDE_LUNGE, 2);
			addSetExercise(list, SQUAT_EXTENSION, 1);
			addSetExercise(list, UPPER_BACK_SQUAT, 7);
			addSetExercise(list, CALF_RAISES, 5);
			addSetExercise(list, SPRINTER_S_START, 5);
			addSetExercise(list, POWER_JUMP, 8);
			addSetExercise(list, MUSCLE_UPS, 4);
			addSetExercise(list, SQUAT_AND_TWIST, 4);
			addSetExercise(list, JUMPING_LUNGE, 1);
			addSetExercise(list, FRONT_SQUAT, 9);
			addSetExercise(list, SQUAT_AND_ROW, 5);
			addSetExercise(list, ONE_LEG_JUMP, 4);
			addSetExercise(list, ONE_CALF_RAISES, 2);
			// WIDE_SQUAT and SQUAT_EXTENSION come back in the same round with a second number.
			// WIDE_SQUAT gets 1 and 9 here, then 11 and 19, and 21 and 29.
			addSetExercise(list, WIDE_SQUAT, 9);
			addSetExercise(list, SQUAT_EXTENSION, 9);
			addSetExercise(list, HAMSTRING_BRIDGES, 1);
			addSetExercise(list, REVERSE_PLANK, 3);
			addSetExercise(list, REVERSE_CLIMBERS, 4);
			addSetExercise(list, GLUTE_SCISSORS, 1);
			addSetExercise(list, HAMSTRING_RUNNER, 2);
			// BRIDGES and HAMSTRING_CURLS take extra pairs only in this round. With 14/24 and
			// 12/22 later they are plain three-argument calls.
			addSetExercise(list, BRIDGES, 4, 5, 10);
			addSetExercise(list, HAMSTRING_CURLS, 2, 3, 10);
			addSetExercise(list, ONE_ARM_LUNGE, 8);
			addSetExercise(list, ZOMBIE_LUNGE, 9);
			addSetExercise(list, INNER_THIGH_SQUAT, 9);
			addSetExercise(list, ONE_ARM_SQUAT, 9);
			addSetExercise(list, BULGHARIAN_JUMP, 8);
			addSetExercise(list, BULGARIAN_SQUAT, 8);
			addSetExercise(list, SINGLE_LEG_DEADLIFT, 9);
			addSetExercise(list, SIDE_BURPEE, 9);
			addSetExercise(list, PLANK_WITH_REAR_KICK, 8);
			addSetExercise(list, DONKEY_KICK, 9);
			addSetExercise(list, INNER_THIGH_RAISES, 9);

			// Second round: the first round's order with ten added to each number, for example
			// FRONT_KICK 3 → 13 and INNER_THIGH_RAISES 9 → 19.
			addSetExercise(list, WIDE_SQUAT, 11);
			addSetExercise(list, FRONT_KICK, 13);
			addSetExercise(list, KNEE_UP_LUNGE, 13);
			addSetExercise(list, REAR_LUNGES, 13);
			addSetExercise(list, LUNGE_UP, 13);
			addSetExercise(list, WIDE_LUNGE, 12);
			addSetExercise(list, ONE_LEG_SQUAT, 12, 5, 10);
			addSetExercise(list, JUMP_SQUAT, 11);
			addSetExercise(list, SQUATS, 11);
			addSetExercise(list, SIDE_TO_SIDE_LUNGE, 12);
			addSetExercise(list, SQUAT_EXTENSION, 11);
			addSetExercise(list, UPPER_BACK_SQUAT, 17);
			addSetExercise(list, CALF_RAISES, 15);
			addSetExercise(list, SPRINTER_S_START, 15);
			addSetExercise(list, POWER_JUMP, 18);
			addSetExercise(list, MUSCLE_UPS, 14);
			addSetExercise(list, SQUAT_AND_TWIST, 14);
			addSetExercise(list, JUMPING_LUNGE, 11);
			addSetExercise(list, FRONT_SQUAT, 19);
			addSetExercise(list, SQUAT_AND_ROW, 15);
			addSetExercise(list, ONE_LEG_JUMP, 14);
			addSetExercise(list, ONE_CALF_RAISES, 12);
			addSetExercise(list, WIDE_SQUAT, 19);
			addSetExercise(list, SQUAT_EXTENSION, 19);
			addSetExercise(list, HAMSTRING_BRIDGES, 11);
			addSetExercise(list, REVERSE_PLANK, 13);
			addSetExercise(list, REVERSE_CLIMBERS, 14);
			addSetExercise(list, GLUTE_SCISSORS, 11);
			addSetExercise(list, HAMSTRING_RUNNER, 12);
			addSetExercise(list, BRIDGES, 14);
			addSetExercise(list, HAMSTRING_CURLS, 12);
			addSetExercise(list, ONE_ARM_LUNGE, 18);
			addSetExercise(list, ZOMBIE_LUNGE, 19);
			addSetExercise(list, INNER_THIGH_SQUAT, 19);
			addSetExercise(list, ONE_ARM_SQUAT, 19);
			addSetExercise(list, BULGHARIAN_JUMP, 18);
			addSetExercise(list, BULGARIAN_SQUAT, 18);
			addSetExercise(list, SINGLE_LEG_DEADLIFT, 19);
			addSetExercise(list, SIDE_BURPEE, 19);
			addSetExercise(list, PLANK_WITH_REAR_KICK, 18);
			addSetExercise(list, DONKEY_KICK, 19);
			addSetExercise(list, INNER_THIGH_RAISES, 19);

			// Third and last round, 21–29, one more ten-step repeat of the first round. It has the
			// same length as the other two, so LOWER_BODY contributes three equal-sized runs.
			addSetExercise(list, WIDE_SQUAT, 21);
			addSetExercise(list, FRONT_KICK, 23);
			addSetExercise(list, KNEE_UP_LUNGE, 23);
			addSetExercise(list, REAR_LUNGES, 23);
			addSetExercise(list, LUNGE_UP, 23);
			addSetExercise(list, WIDE_LUNGE, 22);
			addSetExercise(list, ONE_LEG_SQUAT, 22, 5, 10);
			addSetExercise(list, JUMP_SQUAT, 21);
			addSetExercise(list, SQUATS, 21);
			addSetExercise(list, SIDE_TO_SIDE_LUNGE, 22);
			addSetExercise(list, SQUAT_EXTENSION, 21);
			addSetExercise(list, UPPER_BACK_SQUAT, 27);
			addSetExercise(list, CALF_RAISES, 25);
			addSetExercise(list, SPRINTER_S_START, 25);
			addSetExercise(list, POWER_JUMP, 28);
			addSetExercise(list, MUSCLE_UPS, 24);
			addSetExercise(list, SQUAT_AND_TWIST, 24);
			addSetExercise(list, JUMPING_LUNGE, 21);
			addSetExercise(list, FRONT_SQUAT, 29);
			addSetExercise(list, SQUAT_AND_ROW, 25);
			addSetExercise(list, ONE_LEG_JUMP, 24);
			addSetExercise(list, ONE_CALF_RAISES, 22);
			addSetExercise(list, WIDE_SQUAT, 29);
			addSetExercise(list, SQUAT_EXTENSION, 29);
			addSetExercise(list, HAMSTRING_BRIDGES, 21);
			addSetExercise(list, REVERSE_PLANK, 23);
			addSetExercise(list, REVERSE_CLIMBERS, 24);
			addSetExercise(list, GLUTE_SCISSORS, 21);
			addSetExercise(list, HAMSTRING_RUNNER, 22);
			addSetExercise(list, BRIDGES, 24);
			addSetExercise(list, HAMSTRING_CURLS, 22);
			addSetExercise(list, ONE_ARM_LUNGE, 28);
			addSetExercise(list, ZOMBIE_LUNGE, 29);
			addSetExercise(list, INNER_THIGH_SQUAT, 29);
			addSetExercise(list, ONE_ARM_SQUAT, 29);
			addSetExercise(list, BULGHARIAN_JUMP, 28);
			addSetExercise(list, BULGARIAN_SQUAT, 28);
			addSetExercise(list, SINGLE_LEG_DEADLIFT, 29);
			addSetExercise(list, SIDE_BURPEE, 29);
			addSetExercise(list, PLANK_WITH_REAR_KICK, 28);
			addSetExercise(list, DONKEY_KICK, 29);
			addSetExercise(list, INNER_THIGH_RAISES, 29);
			// The last real case. Removing this break would only fall into default, which also
			// breaks, so nothing extra would be added.
			break;

		// Any id outside 990–994 ends here and gets an empty list. Adding a new set in getSets
		// without a case here makes that set show no exercises.
		default:
			break;
		}
		// The list is returned as built, with duplicates and source order kept. The declared
		// return type is List, although an ArrayList was built.
		return list;
	}

	/**
	 * Builds the exercise map that the base class uses. Each put pairs an id constant with an
	 * Exercise made from: a name string, a raw resource and a drawable from com.tortevex.trx.R,
	 * two category strings from the imported R (the second is 0 in many entries),
	 * psuspension_standing_2grips, 30, a boolean, an int from 4 to 10, and 0. The last argument is
	 * 0, the sixth is psuspension_standing_2grips and the seventh is 30 in every entry here.
	 */
	@Override
	protected SparseArray<Exercise> createExercises() {
		// Keyed by the int ids. Keys do not have to be contiguous, so the gaps at 11 and 35 leave
		// no empty slots.
		SparseArray<Exercise> map = new SparseArray<Exercise>();
		// Resource names use the same tx number as the id constant (here tx1 for value 1). The
		// category strings come from the imported R, not from com.tortevex.trx.R.
		map.put(TWISTED_GRIP_ROW, new Exercise(com.tortevex.trx.R.string.tx1_twisted_grip_row,
				com.tortevex.trx.R.raw.tx1_twisted_grip_row, com.tortevex.trx.R.drawable.tx1_twisted_grip_row,
				R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 7,
				0));
		map.put(NEUTRAL_GRIP_ROW, new Exercise(com.tortevex.trx.R.string.tx2_neutral_grip_row,
				com.tortevex.trx.R.raw.tx2_neutral_grip_row, com.tortevex.trx.R.drawable.tx2_neutral_grip_row,
				R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 7,
				0));
		// Entries for HIP_THROW and others pass 0 as the fifth argument where some entries pass a
		// second category string, for example R.string.cupper_body in the line above.
		map.put(HIP_THROW, new Exercise(com.tortevex.trx.R.string.tx3_hip_throw,
				com.tortevex.trx.R.raw.tx3_hip_throw, com.tortevex.trx.R.drawable.tx3_hip_throw, R.string.ccore, 0,
				R.string.psuspension_standing_2grips, 30, true, 6, 0));
		// Long constructor calls like this one are only wrapped across lines. The argument order
		// is the same ten-argument order as in the other entries.
		map.put(HIP_THROW_WITH_ROTATION,
				new Exercise(com.tortevex.trx.R.string.tx4_hip_throw_with_rotation,
						com.tortevex.trx.R.raw.tx4_hip_throw_with_rotation,
						com.tortevex.trx.R.drawable.tx4_hip_throw_with_rotation, R.string.ccore, 0,
						R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(ANGLED_PULLUP, new Exercise(com.tortevex.trx.R.string.tx5_angled_pullup,
				com.tortevex.trx.R.raw.tx5_angled_pullup, com.tortevex.trx.R.drawable.tx5_angled_pullup,
				R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 5,
				0));
		// ONE_ARM_ROW lists cupper_body first and cback_and_shoulders second, the reverse of the
		// row entries above it. The first two category arguments are ordered per entry, not
		// sorted.
		map.put(ONE_ARM_ROW, new Exercise(com.tortevex.trx.R.string.tx6_one_arm_row,
				com.tortevex.trx.R.raw.tx6_one_arm_row, com.tortevex.trx.R.drawable.tx6_one_arm_row,
				R.string.cupper_body, R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, true, 5,
				0));
		map.put(BICEP_CURLS, new Exercise(com.tortevex.trx.R.string.tx7_bicep_curls,
				com.tortevex.trx.R.raw.tx7_bicep_curls, com.tortevex.trx.R.drawable.tx7_bicep_curls,
				R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(BICEP_CURLS_NAKEJGRIP, new Exercise(com.tortevex.trx.R.string.tx8_bicep_curls_nakejgrip,
				com.tortevex.trx.R.raw.tx8_bicep_curls_nakejgrip,
				com.tortevex.trx.R.drawable.tx8_bicep_curls_nakejgrip, R.string.cupper_body, 0,
				R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(BICEP_HUG, new Exercise(com.tortevex.trx.R.string.tx9_bicep_hug,
				com.tortevex.trx.R.raw.tx9_bicep_hug, com.tortevex.trx.R.drawable.tx9_bicep_hug,
				R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 4, 0));
		map.put(CHEST_HUG, new Exercise(com.tortevex.trx.R.string.tx10_chest_hug,
				com.tortevex.trx.R.raw.tx10_chest_hug, com.tortevex.trx.R.drawable.tx10_chest_hug,
				R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 9, 0));

		// Ids 10 and 12 are adjacent here. No entry is put for 11, because no constant has that
		// value.
		map.put(FRONT_KICK, new Exercise(com.tortevex.trx.R.string.tx12_front_kick,
				com.tortevex.trx.R.raw.tx12_front_kick, com.tortevex.trx.R.drawable.tx12_front_kick,
				R.string.clegs, R.string.ccore, R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(KNEE_UP_LUNGE, new Exercise(com.tortevex.trx.R.string.tx13_knee_up_lunge,
				com.tortevex.trx.R.raw.tx13_knee_up_lunge, com.tortevex.trx.R.drawable.tx13_knee_up_lunge,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
		map.put(REAR_LUNGES, new Exercise(com.tortevex.trx.R.string.tx14_rear_lunges,
				com.tortevex.trx.R.raw.tx14_rear_lunges, com.tortevex.trx.R.drawable.tx14_rear_lunges,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
		map.put(UPPER_CHEST_HUG, new Exercise(com.tortevex.trx.R.string.tx15_upper_chest_hug,
				com.tortevex.trx.R.raw.tx15_upper_chest_hug, com.tortevex.trx.R.drawable.tx15_upper_chest_hug,
				R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
		map.put(LUNGE_UP, new Exercise(com.tortevex.trx.R.string.tx16_lunge_up,
				com.tortevex.trx.R.raw.tx16_lunge_up, com.tortevex.trx.R.drawable.tx16_lunge_up, R.string.clegs,
				0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
		map.put(ONE_ARM_LUNGE, new Exercise(com.tortevex.trx.R.string.tx17_one_arm_lunge,
				com.tortevex.trx.R.raw.tx17_one_arm_lunge, com.tortevex.trx.R.drawable.tx17_one_arm_lunge,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(WIDE_LUNGE, new Exercise(com.tortevex.trx.R.string.tx18_wide_lunge,
				com.tortevex.trx.R.raw.tx18_wide_lunge, com.tortevex.trx.R.drawable.tx18_wide_lunge,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
		map.put(WIDE_SQUAT, new Exercise(com.tortevex.trx.R.string.tx19_wide_squat,
				com.tortevex.trx.R.raw.tx19_wide_squat, com.tortevex.trx.R.drawable.tx19_wide_squat,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(ONE_LEG_SQUAT, new Exercise(com.tortevex.trx.R.string.tx20_one_leg_squat,
				com.tortevex.trx.R.raw.tx20_one_leg_squat, com.tortevex.trx.R.drawable.tx20_one_leg_squat,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
		map.put(JUMP_SQUAT, new Exercise(com.tortevex.trx.R.string.tx21_jump_squat,
				com.tortevex.trx.R.raw.tx21_jump_squat, com.tortevex.trx.R.drawable.tx21_jump_squat,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(SQUATS, new Exercise(com.tortevex.trx.R.string.tx22_squats, com.tortevex.trx.R.raw.tx22_squats,
				com.tortevex.trx.R.drawable.tx22_squats, R.string.clegs, 0, R.string.psuspension_standing_2grips, 30,
				false, 8, 0));
		map.put(SIDE_TO_SIDE_LUNGE, new Exercise(com.tortevex.trx.R.string.tx23_side_to_side_lunge,
				com.tortevex.trx.R.raw.tx23_side_to_side_lunge, com.tortevex.trx.R.drawable.tx23_side_to_side_lunge,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
		map.put(SQUAT_EXTENSION, new Exercise(com.tortevex.trx.R.string.tx24_squat_extension,
				com.tortevex.trx.R.raw.tx24_squat_extension, com.tortevex.trx.R.drawable.tx24_squat_extension,
				R.string.clegs, R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(FRONT_RAISES, new Exercise(com.tortevex.trx.R.string.tx26_front_raises,
				com.tortevex.trx.R.raw.tx26_front_raises, com.tortevex.trx.R.drawable.tx26_front_raises,
				R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 5,
				0));
		map.put(OVERHEAD_PRESS, new Exercise(com.tortevex.trx.R.string.tx27_overhead_press,
				com.tortevex.trx.R.raw.tx27_overhead_press, com.tortevex.trx.R.drawable.tx27_overhead_press,
				R.string.cback_and_shoulders, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(UPPER_BACK_SQUAT, new Exercise(com.tortevex.trx.R.string.tx28_upper_back_squat,
				com.tortevex.trx.R.raw.tx28_upper_back_squat, com.tortevex.trx.R.drawable.tx28_upper_back_squat,
				R.string.clegs, R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, false, 5, 0));
		map.put(L_EXTENSION, new Exercise(com.tortevex.trx.R.string.tx29_l_extension,
				com.tortevex.trx.R.raw.tx29_l_extension, com.tortevex.trx.R.drawable.tx29_l_extension,
				R.string.cback_and_shoulders, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
		map.put(T_EXTENSION, new Exercise(com.tortevex.trx.R.string.tx30_t_extension,
				com.tortevex.trx.R.raw.tx30_t_extension, com.tortevex.trx.R.drawable.tx30_t_extension,
				R.string.cback_and_shoulders, 0, R.string.psuspension_standing_2grips, 30, false, 6, 0));
		map.put(TRICEP_EXTENSION, new Exercise(com.tortevex.trx.R.string.tx31_tricep_extension,
				com.tortevex.trx.R.raw.tx31_tricep_extension, com.tortevex.trx.R.drawable.tx31_tricep_extension,
				R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(SUPINATED_TRICEP_EXTENSION, new Exercise(com.tortevex.trx.R.string.tx32_supinated_tricep_extension,
				com.tortevex.trx.R.raw.tx32_supinated_tricep_extension,
				com.tortevex.trx.R.drawable.tx32_supinated_tricep_extension, R.string.cupper_body, 0,
				R.string.psuspension_standing_2grips, 30, false, 6, 0));
		map.put(TRICEP_PULLS, new Exercise(com.tortevex.trx.R.string.tx33_tricep_pulls,
				com.tortevex.trx.R.raw.tx33_tricep_pulls, com.tortevex.trx.R.drawable.tx33_tricep_pulls,
				R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 5, 0));

		// ROTATION_RESISTANCE is id 34, and the next entry is SIDE_PLANK_RAISES at 36. Nothing is
		// put for 35.
		map.put(ROTATION_RESISTANCE, new Exercise(com.tortevex.trx.R.string.tx34_rotation_resistance,
				com.tortevex.trx.R.raw.tx34_rotation_resistance,
				com.tortevex.trx.R.drawable.tx34_rotation_resistance, R.string.ccore, 0,
				R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(SIDE_PLANK_RAISES, new Exercise(com.tortevex.trx.R.string.tx36_side_plank_raises,
				com.tortevex.trx.R.raw.tx36_side_plank_raises, com.tortevex.trx.R.drawable.tx36_side_plank_raises,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(PLANK, new Exercise(com.tortevex.trx.R.string.tx37_plank, com.tortevex.trx.R.raw.tx37_plank,
				com.tortevex.trx.R.drawable.tx37_plank, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30,
				false, 7, 0));
		map.put(MOUNTAIN_CLIMBER, new Exercise(com.tortevex.trx.R.string.tx38_mountain_climber,
				com.tortevex.trx.R.raw.tx38_mountain_climber, com.tortevex.trx.R.drawable.tx38_mountain_climber,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(ROOF_POSE, new Exercise(com.tortevex.trx.R.string.tx39_roof_pose,
				com.tortevex.trx.R.raw.tx39_roof_pose, com.tortevex.trx.R.drawable.tx39_roof_pose, R.string.ccore,
				0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(ELBOW_ROOF, new Exercise(com.tortevex.trx.R.string.tx40_elbow_roof,
				com.tortevex.trx.R.raw.tx40_elbow_roof, com.tortevex.trx.R.drawable.tx40_elbow_roof,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(LEG_SPREADERS, new Exercise(com.tortevex.trx.R.string.tx41_leg_spreaders,
				com.tortevex.trx.R.raw.tx41_leg_spreaders, com.tortevex.trx.R.drawable.tx41_leg_spreaders,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
		map.put(SIDE_TO_SIDE_ROOF, new Exercise(com.tortevex.trx.R.string.tx42_side_to_side_roof,
				com.tortevex.trx.R.raw.tx42_side_to_side_roof, com.tortevex.trx.R.drawable.tx42_side_to_side_roof,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(OBLIQUE_CRUNCH, new Exercise(com.tortevex.trx.R.string.tx43_oblique_crunch,
				com.tortevex.trx.R.raw.tx43_oblique_crunch, com.tortevex.trx.R.drawable.tx43_oblique_crunch,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(PLANK_KICK, new Exercise(com.tortevex.trx.R.string.tx44_plank_kick,
				com.tortevex.trx.R.raw.tx44_plank_kick, com.tortevex.trx.R.drawable.tx44_plank_kick,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
		// The second test-exercise id returned by getTestExerciseSecond is the key of this entry.
		// The ninth argument here is 10, the largest value in this map.
		map.put(PUSH_UP_AND_OBLIQUE_CRUNCH,
				new Exercise(com.tortevex.trx.R.string.tx45_push_up_and_oblique_crunch,
						com.tortevex.trx.R.raw.tx45_push_up_and_oblique_crunch,
						com.tortevex.trx.R.drawable.tx45_push_up_and_oblique_crunch, R.string.ccore, 0,
						R.string.psuspension_standing_2grips, 30, false, 10, 0));
		map.put(PUSH_UPS, new Exercise(com.tortevex.trx.R.string.tx46_push_ups,
				com.tortevex.trx.R.raw.tx46_push_ups, com.tortevex.trx.R.drawable.tx46_push_ups,
				R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(PUSH_UP_AND_CRUNCH, new Exercise(com.tortevex.trx.R.string.tx47_push_up_and_crunch,
				com.tortevex.trx.R.raw.tx47_push_up_and_crunch, com.tortevex.trx.R.drawable.tx47_push_up_and_crunch,
				R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 9, 0));
		map.put(DIAMOND_PUSHUPS, new Exercise(com.tortevex.trx.R.string.tx48_diamond_pushups,
				com.tortevex.trx.R.raw.tx48_diamond_pushups, com.tortevex.trx.R.drawable.tx48_diamond_pushups,
				R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 7, 0));
		map.put(SPIDERMAN_PUSHUPS, new Exercise(com.tortevex.trx.R.string.tx49_spiderman_pushups,
				com.tortevex.trx.R.raw.tx49_spiderman_pushups, com.tortevex.trx.R.drawable.tx49_spiderman_pushups,
				R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 10, 0));
		map.put(ONE_LEGGED_CLIMBER, new Exercise(com.tortevex.trx.R.string.tx50_one_legged_climber,
				com.tortevex.trx.R.raw.tx50_one_legged_climber, com.tortevex.trx.R.drawable.tx50_one_legged_climber,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 8, 0));
		map.put(PLANK_WITH_REAR_KICK, new Exercise(com.tortevex.trx.R.string.tx51_plank_with_rear_kick,
				com.tortevex.trx.R.raw.tx51_plank_with_rear_kick,
				com.tortevex.trx.R.drawable.tx51_plank_with_rear_kick, R.string.ccore, R.string.clegs,
				R.string.psuspension_standing_2grips, 30, true, 8, 0));
		map.put(DONKEY_KICK, new Exercise(com.tortevex.trx.R.string.tx52_donkey_kick,
				com.tortevex.trx.R.raw.tx52_donkey_kick, com.tortevex.trx.R.drawable.tx52_donkey_kick,
				R.string.ccore, R.string.clegs, R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(ONE_LEG_PLANK_NOLOOP,
				new Exercise(com.tortevex.trx.R.string.tx53_one_leg_plank_noloop,
						com.tortevex.trx.R.raw.tx53_one_leg_plank_noloop,
						com.tortevex.trx.R.drawable.tx53_one_leg_plank_noloop, R.string.ccore, 0,
						R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(ONE_TOUCH_PLANK, new Exercise(com.tortevex.trx.R.string.tx54_one_touch_plank,
				com.tortevex.trx.R.raw.tx54_one_touch_plank, com.tortevex.trx.R.drawable.tx54_one_touch_plank,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 5, 0));
		map.put(ZOMBIE_LUNGE, new Exercise(com.tortevex.trx.R.string.tx55_zombie_lunge,
				com.tortevex.trx.R.raw.tx55_zombie_lunge, com.tortevex.trx.R.drawable.tx55_zombie_lunge,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(BURPEES, new Exercise(com.tortevex.trx.R.string.tx56_burpees,
				com.tortevex.trx.R.raw.tx56_burpees, com.tortevex.trx.R.drawable.tx56_burpees,
				R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, true, 5, 0));
		map.put(CALF_RAISES, new Exercise(com.tortevex.trx.R.string.tx57_calf_raises,
				com.tortevex.trx.R.raw.tx57_calf_raises, com.tortevex.trx.R.drawable.tx57_calf_raises,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 6, 0));
		map.put(SPRINTER_S_START, new Exercise(com.tortevex.trx.R.string.tx58_sprinter_s_start,
				com.tortevex.trx.R.raw.tx58_sprinter_s_start, com.tortevex.trx.R.drawable.tx58_sprinter_s_start,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(POWER_JUMP, new Exercise(com.tortevex.trx.R.string.tx59_power_jump,
				com.tortevex.trx.R.raw.tx59_power_jump, com.tortevex.trx.R.drawable.tx59_power_jump,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, false, 4, 0));
		map.put(MUSCLE_UPS, new Exercise(com.tortevex.trx.R.string.tx60_muscle_ups,
				com.tortevex.trx.R.raw.tx60_muscle_ups, com.tortevex.trx.R.drawable.tx60_muscle_ups,
				R.string.clegs, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(CHEST_FLY, new Exercise(com.tortevex.trx.R.string.tx62_chest_fly,
				com.tortevex.trx.R.raw.tx62_chest_fly, com.tortevex.trx.R.drawable.tx62_chest_fly,
				R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 5, 0));
		// One of the entries whose first category is ccardio. Others are SIDE_BURPEE and
		// FRONT_SQUAT, and ccardio is also used as the second category of several jump and lunge
		// entries.
		map.put(SUPERMAN, new Exercise(com.tortevex.trx.R.string.tx63_superman,
				com.tortevex.trx.R.raw.tx63_superman, com.tortevex.trx.R.drawable.tx63_superman,
				R.string.ccardio, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 4, 0));
		map.put(SUPINE_ROW, new Exercise(com.tortevex.trx.R.string.tx64_supine_row,
				com.tortevex.trx.R.raw.tx64_supine_row, com.tortevex.trx.R.drawable.tx64_supine_row,
				R.string.cback_and_shoulders, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 5,
				0));
		map.put(SUPINATED_VERTICAL_ROW, new Exercise(com.tortevex.trx.R.string.tx65_supinated_vertical_row,
				com.tortevex.trx.R.raw.tx65_supinated_vertical_row,
				com.tortevex.trx.R.drawable.tx65_supinated_vertical_row, R.string.cback_and_shoulders,
				R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 5, 0));
		map.put(CRUNCHES, new Exercise(com.tortevex.trx.R.string.tx69_crunches,
				com.tortevex.trx.R.raw.tx69_crunches, com.tortevex.trx.R.drawable.tx69_crunches, R.string.ccore,
				0, R.string.psuspension_standing_2grips, 30, false, 7, 0));
		map.put(REVERSE_CLIMBERS, new Exercise(com.tortevex.trx.R.string.tx70_reverse_climbers,
				com.tortevex.trx.R.raw.tx70_reverse_climbers, com.tortevex.trx.R.drawable.tx70_reverse_climbers,
				R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 6, 0));
		map.put(HAMSTRING_RUNNER, new Exercise(com.tortevex.trx.R.string.tx71_hamstring_runner,
				com.tortevex.trx.R.raw.tx71_hamstring_runner, com.tortevex.trx.R.drawable.tx71_hamstring_runner,
				R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 7, 0));
		map.put(HAMSTRING_BRIDGES, new Exercise(com.tortevex.trx.R.string.tx72_hamstring_bridges,
				com.tortevex.trx.R.raw.tx72_hamstring_bridges, com.tortevex.trx.R.drawable.tx72_hamstring_bridges,
				R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(BRIDGES, new Exercise(com.tortevex.trx.R.string.tx73_bridges,
				com.tortevex.trx.R.raw.tx73_bridges, com.tortevex.trx.R.drawable.tx73_bridges,
				R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 6, 0));
		map.put(GLUTE_SCISSORS, new Exercise(com.tortevex.trx.R.string.tx74_glute_scissors,
				com.tortevex.trx.R.raw.tx74_glute_scissors, com.tortevex.trx.R.drawable.tx74_glute_scissors,
				R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(REVERSE_PLANK, new Exercise(com.tortevex.trx.R.string.tx75_reverse_plank,
				com.tortevex.trx.R.raw.tx75_reverse_plank, com.tortevex.trx.R.drawable.tx75_reverse_plank,
				R.string.cback_and_shoulders, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 7, 0));
		map.put(INNER_THIGH_RAISES, new Exercise(com.tortevex.trx.R.string.tx76_inner_thigh_raises,
				com.tortevex.trx.R.raw.tx76_inner_thigh_raises, com.tortevex.trx.R.drawable.tx76_inner_thigh_raises,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
		map.put(SIDE_BURPEE, new Exercise(com.tortevex.trx.R.string.tx77_side_burpee,
				com.tortevex.trx.R.raw.tx77_side_burpee, com.tortevex.trx.R.drawable.tx77_side_burpee,
				R.string.ccardio, R.string.clegs, R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(INNER_THIGH_SQUAT, new Exercise(com.tortevex.trx.R.string.tx78_inner_thigh_squat,
				com.tortevex.trx.R.raw.tx78_inner_thigh_squat, com.tortevex.trx.R.drawable.tx78_inner_thigh_squat,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 5, 0));
		map.put(SEATED_ABS_TWIST, new Exercise(com.tortevex.trx.R.string.tx79_seated_abs_twist,
				com.tortevex.trx.R.raw.tx79_seated_abs_twist, com.tortevex.trx.R.drawable.tx79_seated_abs_twist,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 4, 0));
		map.put(SIT_UPS, new Exercise(com.tortevex.trx.R.string.tx80_sit_ups,
				com.tortevex.trx.R.raw.tx80_sit_ups, com.tortevex.trx.R.drawable.tx80_sit_ups, R.string.ccore, 0,
				R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(V_SIT, new Exercise(com.tortevex.trx.R.string.tx81_v_sit, com.tortevex.trx.R.raw.tx81_v_sit,
				com.tortevex.trx.R.drawable.tx81_v_sit, R.string.ccore, 0, R.string.psuspension_standing_2grips, 30,
				false, 5, 0));
		map.put(V_SIT_BIKE, new Exercise(com.tortevex.trx.R.string.tx82_v_sit_bike,
				com.tortevex.trx.R.raw.tx82_v_sit_bike, com.tortevex.trx.R.drawable.tx82_v_sit_bike,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 6, 0));
		map.put(LEG_RAISES, new Exercise(com.tortevex.trx.R.string.tx83_leg_raises,
				com.tortevex.trx.R.raw.tx83_leg_raises, com.tortevex.trx.R.drawable.tx83_leg_raises,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 4, 0));
		map.put(ELBOW_TO_THE_KNEE, new Exercise(com.tortevex.trx.R.string.tx84_elbow_to_the_knee,
				com.tortevex.trx.R.raw.tx84_elbow_to_the_knee, com.tortevex.trx.R.drawable.tx84_elbow_to_the_knee,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 4, 0));
		map.put(CROSS_CRUNCHES, new Exercise(com.tortevex.trx.R.string.tx85_cross_crunches,
				com.tortevex.trx.R.raw.tx85_cross_crunches, com.tortevex.trx.R.drawable.tx85_cross_crunches,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 4, 0));
		map.put(ABS_SWING, new Exercise(com.tortevex.trx.R.string.tx86_abs_swing,
				com.tortevex.trx.R.raw.tx86_abs_swing, com.tortevex.trx.R.drawable.tx86_abs_swing,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, false, 4, 0));

		// After ABS_SWING (86) the next put is 89. Ids 87 and 88 are declared as constants but get
		// no entry here.
		map.put(INCLINE_SHOULDER_PRESS, new Exercise(com.tortevex.trx.R.string.tx89_incline_shoulder_press,
				com.tortevex.trx.R.raw.tx89_incline_shoulder_press,
				com.tortevex.trx.R.drawable.tx89_incline_shoulder_press, R.string.cupper_body,
				R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, false, 5, 0));
		map.put(CHEST_PRESS, new Exercise(com.tortevex.trx.R.string.tx90_chest_press,
				com.tortevex.trx.R.raw.tx90_chest_press, com.tortevex.trx.R.drawable.tx90_chest_press,
				R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 5, 0));
		// ccardio comes first and clegs second here. Entries differ in which category they list
		// first, so do not assume the first argument is the main body area.
		map.put(FRONT_SQUAT, new Exercise(com.tortevex.trx.R.string.tx91_front_squat,
				com.tortevex.trx.R.raw.tx91_front_squat, com.tortevex.trx.R.drawable.tx91_front_squat,
				R.string.ccardio, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 4, 0));
		map.put(BICEP_PULLUPS, new Exercise(com.tortevex.trx.R.string.tx92_bicep_pullups,
				com.tortevex.trx.R.raw.tx92_bicep_pullups, com.tortevex.trx.R.drawable.tx92_bicep_pullups,
				R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, false, 5, 0));
		map.put(SQUAT_AND_ROW, new Exercise(com.tortevex.trx.R.string.tx93_squat_and_row,
				com.tortevex.trx.R.raw.tx93_squat_and_row, com.tortevex.trx.R.drawable.tx93_squat_and_row,
				R.string.cupper_body, R.string.clegs, R.string.psuspension_standing_2grips, 30, false, 5, 0));
		map.put(OBLIQUE_STRAIGHTENER, new Exercise(com.tortevex.trx.R.string.tx94_oblique_straightener,
				com.tortevex.trx.R.raw.tx94_oblique_straightener,
				com.tortevex.trx.R.drawable.tx94_oblique_straightener, R.string.ccore, 0,
				R.string.psuspension_standing_2grips, 30, true, 5, 0));
		map.put(ONE_ARM_BICEP_CURL, new Exercise(com.tortevex.trx.R.string.tx95_one_arm_bicep_curl,
				com.tortevex.trx.R.raw.tx95_one_arm_bicep_curl, com.tortevex.trx.R.drawable.tx95_one_arm_bicep_curl,
				R.string.cupper_body, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
		map.put(ONE_ARM_SQUAT, new Exercise(com.tortevex.trx.R.string.tx96_one_arm_squat,
				com.tortevex.trx.R.raw.tx96_one_arm_squat, com.tortevex.trx.R.drawable.tx96_one_arm_squat,
				R.string.clegs, R.string.cupper_body, R.string.psuspension_standing_2grips, 30, false, 6, 0));
		map.put(SQUAT_AND_TWIST, new Exercise(com.tortevex.trx.R.string.tx97_squat_and_twist,
				com.tortevex.trx.R.raw.tx97_squat_and_twist, com.tortevex.trx.R.drawable.tx97_squat_and_twist,
				R.string.clegs, R.string.ccore, R.string.psuspension_standing_2grips, 30, false, 6, 0));
		map.put(JUMPING_LUNGE, new Exercise(com.tortevex.trx.R.string.tx99_jumping_lunge,
				com.tortevex.trx.R.raw.tx99_jumping_lunge, com.tortevex.trx.R.drawable.tx99_jumping_lunge,
				R.string.clegs, R.string.ccardio, R.string.psuspension_standing_2grips, 30, false, 8, 0));
		map.put(HAMSTRING_CURLS, new Exercise(com.tortevex.trx.R.string.tx107_hamstring_curls,
				com.tortevex.trx.R.raw.tx107_hamstring_curls, com.tortevex.trx.R.drawable.tx107_hamstring_curls,
				R.string.clegs, R.string.cback_and_shoulders, R.string.psuspension_standing_2grips, 30, false, 7, 0));
		map.put(OBLIQUE_TWIST, new Exercise(com.tortevex.trx.R.string.tx108_oblique_twist,
				com.tortevex.trx.R.raw.tx108_oblique_twist, com.tortevex.trx.R.drawable.tx108_oblique_twist,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 6, 0));
		map.put(OBLIQUE_SCISSORS, new Exercise(com.tortevex.trx.R.string.tx109_oblique_scissors,
				com.tortevex.trx.R.raw.tx109_oblique_scissors, com.tortevex.trx.R.drawable.tx109_oblique_scissors,
				R.string.ccore, 0, R.string.psuspension_standing_2grips, 30, true, 8, 0));
		map.put(BULGHARIAN_JUMP, new Exercise(com.tortevex.trx.R.string.tx111_bulgharian_jump,
				com.tortevex.trx.R.raw.tx111_bulgharian_jump, com.tortevex.trx.R.drawable.tx111_bulgharian_jump,
				R.string.clegs, R.string.ccardio, R.string.psuspension_standing_2grips, 30, true, 8, 0));
		map.put(BULGARIAN_SQUAT, new Exercise(com.tortevex.trx.R.string.tx112_bulgarian_squat,
				com.tortevex.trx.R.raw.tx112_bulgarian_squat, com.tortevex.trx.R.drawable.tx112_bulgarian_squat,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 8, 0));
		map.put(SINGLE_LEG_DEADLIFT, new Exercise(com.tortevex.trx.R.string.tx113_single_leg_deadlift,
				com.tortevex.trx.R.raw.tx113_single_leg_deadlift,
				com.tortevex.trx.R.drawable.tx113_single_leg_deadlift, R.string.clegs, R.string.cback_and_shoulders,
				R.string.psuspension_standing_2grips, 30, true, 5, 0));
		map.put(ONE_LEG_JUMP, new Exercise(com.tortevex.trx.R.string.tx114_one_leg_jump,
				com.tortevex.trx.R.raw.tx114_one_leg_jump, com.tortevex.trx.R.drawable.tx114_one_leg_jump,
				R.string.clegs, R.string.ccardio, R.string.psuspension_standing_2grips, 30, true, 6, 0));

		// Ids 114 and 118 are adjacent in the put order. Values from 115 to 117 are declared but
		// get no entry here.
		map.put(ONE_LEG_PUSH_UPS, new Exercise(com.tortevex.trx.R.string.tx118_one_leg_push_ups,
				com.tortevex.trx.R.raw.tx118_one_leg_push_ups, com.tortevex.trx.R.drawable.tx118_one_leg_push_ups,
				R.string.cupper_body, R.string.ccore, R.string.psuspension_standing_2grips, 30, true, 5, 0));
		// ONE_CALF_RAISES, value 119, is the highest key in the map. Any new id should take a
		// value not used above, or its put will replace an existing entry.
		map.put(ONE_CALF_RAISES, new Exercise(com.tortevex.trx.R.string.tx119_one_calf_raises,
				com.tortevex.trx.R.raw.tx119_one_calf_raises, com.tortevex.trx.R.drawable.tx119_one_calf_raises,
				R.string.clegs, 0, R.string.psuspension_standing_2grips, 30, true, 7, 0));
		// Returned as built. No copy is made here, so the base class receives this exact
		// SparseArray.
		return map;
	}

	/**
	 * Returns the id of the first test exercise, TWISTED_GRIP_ROW (1). It is a key in the map
	 * built by createExercises.
	 */
	@Override
	public int getTestExerciseFirst() {
		return TWISTED_GRIP_ROW;
	}

	/**
	 * Returns PUSH_UP_AND_OBLIQUE_CRUNCH (45), which is also a key in the exercise map.
	 */
	@Override
	public int getTestExerciseSecond() {
		return PUSH_UP_AND_OBLIQUE_CRUNCH;
	}

	/**
	 * Fixed at false for this repository. Base-class code that checks it takes its non-random path
	 * for every set.
	 */
	@Override
	public boolean isRandomizable() {
		return false;
	}

	/**
	 * Builds a new rest Exercise on each call, so the current preference value is used each time.
	 * The Exercise uses the four-argument constructor, whose arguments are: the rest name string
	 * from the imported R, the tx120_rest raw resource, the rest time, and true.
	 */
	@Override
	public Exercise getRestExercise() {
		// Read through the static method with the stored context, not through mPreferenceUtils. If
		// the stored preference returns 45, the rest Exercise is built with 45 as its third
		// argument.
		int restTime = PreferenceUtils.getRestTime(mContext);
		// Uses the rest name from the imported R together with a raw resource from
		// com.tortevex.trx.R, the same split between the two R classes that getSets uses for names
		// and images.
		return new Exercise(R.string.rest, com.tortevex.trx.R.raw.tx120_rest, restTime, true);
	}
}
