/**
 * Tuning values for the game. Positions and speeds are in internal units unless a pixel size is
 * implied; the draw code turns units into pixels with SPEED_DIVIDEND / SPEED_DIVISOR.
 */
class PinguConstant {

    /*** System Value ***/
    public static final int SYSTEM_UNIT = 1000;             // Unit for calculating velocity and acceleration
    /**
     * Pixel = units * 333 / 1000 with integer division. For example 390 units gives 129 px and
     * 1000 units gives 333 px.
     */
    public static final int SPEED_DIVIDEND = 333;           // Scale from units to screen pixels (dividend)
    public static final int SPEED_DIVISOR = 1000;           // Scale from units to screen pixels (divisor)
    /**
     * The marker and background draw calls add the same 24-pixel shift as a literal.
     */
    public static final int SPRITE_OFFSET_Y = 24;           // for Scalable Y






    /*** for Yeti ***/
    public static final int YETI_X    = 0;                  // initial position
    public static final int YETI_Y    = 47;                 // initial position
    public static final int YETI_BASE_LINE = 80;            // base line

    public static final int YETI_OFFSET_X = 55;             // for adjusting



    /*** Value for Pingu ***/
    public static final int PINGU_X    = 90;                 // initial position
    public static final int PINGU_Y    = 1;                  // initial position
    public static final int PINGU_BASE_LINE = 80;           // base line

    public static final int DANCE_FRAMES = 50;              // about 2 s of dancing






    /*** for marker0 ***/
    public static final int MARKER_0_X      = 0;            // initial position
    public static final int MARKER_0_Y      = 67;           // initial position
    public static final int MARKER_0_BASE_LINE = 80;        // base line






    /*** for marker1 ***/
    public static final int MARKER_1_X      = -1*750;       // initial position
    /**
     * At -750 units (-249 px) the marker starts left of the screen. SpriteMarker.setVelocity moves
     * it next to the yeti.
     */
    public static final int MARKER_1_Y      = 67;           // initial position
    public static final int MARKER_1_BASE_LINE = 80;        // base line






    /*** for marker2 ***/
    public static final int MARKER_2_X      = -1*750;       // initial position
    public static final int MARKER_2_Y      = 67;           // initial position
    public static final int MARKER_2_BASE_LINE = 80;        // base line






    /*** for score marker ***/
    public static final int SCORE_MARKER_X     = 0;         // initial position
    public static final int SCORE_MARKER_Y     = 0;         // initial position
    public static final int SCORE_MARKER_BASE_LINE = 66;    // base line






    /*** for Background ***/
    public static final int BG_X     = 0;                   // initial position
    public static final int BG_Y     = 0;                   // initial position
    public static final int BG_BASE_LINE = 0;               // base line

    public static final int BG_OFFSET_X_1 = 40;
    public static final int BG_OFFSET_Y_1 = 32;






    /*** Values for Pingu JUMP ***/
    public static final int JUMP_VELOCITY = 1000;
    public static final int JUMP_ACCELERATION = 250;
    public static final int HIT_FRAME_DELAY = 2;            // Frame count delay until the hit judgement is performed
    /**
     * Hit window bounds in pixels. HIT_LINE_MIN must stay below HIT_LINE_MAX.
     */
    public static final int HIT_LINE_MIN = 38;              // Anchor position of who is struck
    public static final int HIT_LINE_MAX = 78;              // Anchor position of who is struck

    public static final int CAM_EDGE = 54;




    /*** Values for Pingu FLYING ***/
    public static final int STICK_POS = 1620;
    /**
     * The attitudes come in symmetric pairs at multiples of 4560: ±4560, ±9120 and ±13680.
     * Negative values are UP and positive values are DOWN.
     */
    public static final int FLIGHT_ATTITUDE_UP_0    = -4560;
    public static final int FLIGHT_ATTITUDE_DOWN_0  = 4560;

    public static final int FLIGHT_ATTITUDE_UP_LOW  = -9120;
    public static final int FLIGHT_ATTITUDE_DOWN_LOW = 9120;

    /**
     * Written as a sum, so this stays 3 * 4560 = -13680.
     */
    public static final int FLIGHT_ATTITUDE_UP_NORM  = -9120-4560;
    public static final int FLIGHT_ATTITUDE_DOWN_NORM = 9120+4560;

    public static final int FLIGHT_VELOCITY = 30000;        // leftward speed when struck
    public static final int FLIGHT_GRAVITY = 1000;






    /*** Values for Pingu BOUNCING ***/
    public static final int BOUNCE_DAMPING_Y = 50;          // percent of the vertical speed a bounce keeps
    public static final int BOUNCE_DAMPING_X = 70;          // percent of the horizontal speed a bounce keeps
    public static final int BOUNCE_MIN = 3000;              // a smaller bounce slides instead

    public static final int BOUNCE_TRACK_OFFSET_Y   = 8;
    public static final int BOUNCE_TRACK_OUTER_WIDTH   = 29;
    public static final int BOUNCE_TRACK_OUTER_HEIGHT   = 3;
    public static final int BOUNCE_TRACK_INNER_WIDTH   = 15;
    public static final int BOUNCE_TRACK_INNER_HEIGHT   = 3;

    public static final int SHADOW_OUTER_OFFSET_X   = 2;
    public static final int SHADOW_OUTER_OFFSET_Y   = 7;
    public static final int SHADOW_OUTER_WIDTH   = 22;
    public static final int SHADOW_OUTER_HEIGHT   = 5;
    public static final int SHADOW_INNER_OFFSET_X   = 6;
    public static final int SHADOW_INNER_OFFSET_Y   = 7;
    public static final int SHADOW_INNER_WIDTH   = 15;
    public static final int SHADOW_INNER_HEIGHT   = 3;

    /*** Values for Pingu SLIDING ***/
    public static final int SLIDE_FRICTION = 1500;

    public static final int SLIDE_OFFSET_X   = -13;
    public static final int SLIDE_OFFSET_Y   = 8;
    public static final int SLIDE_WIDTH   = 52;
    public static final int SLIDE_HEIGHT   = 3;
    public static final int SLIDE_SHADOW_OFFSET_X   = 2;
    public static final int SLIDE_SHADOW_OFFSET_Y   = 7;
    public static final int SLIDE_SHADOW_WIDTH   = 22;
    public static final int SLIDE_SHADOW_HEIGHT   = 5;

};
