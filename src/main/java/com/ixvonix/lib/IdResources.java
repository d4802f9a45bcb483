/*
 * Each field holds the R.id value of the same name, copied once when the class is first loaded.
 * The fields are not final, so an assignment anywhere changes the value every later reader sees.
 * The class is abstract and only holds these static values.
 */
package com.ixvonix.lib;

import com.coloring.games.coloring.book.paint.by.numbers.R;

/**
 * Id resource ids of the furious racing event screen, read from R.
 */
public abstract class IdResources {
    /**
     * Tasks, locks and puzzle images come in three groups of six, numbered 1 to 6, and the same
     * number marks one slot in each group.
     */
    public static int furious_racing_task_1 = R.id.furious_racing_task_1;
    public static int furious_racing_task_2 = R.id.furious_racing_task_2;
    public static int furious_racing_task_3 = R.id.furious_racing_task_3;
    public static int furious_racing_task_4 = R.id.furious_racing_task_4;
    public static int furious_racing_task_5 = R.id.furious_racing_task_5;
    public static int furious_racing_task_6 = R.id.furious_racing_task_6;
    public static int iv_close = R.id.iv_close;
    public static int iv_lock_1 = R.id.iv_lock_1;
    public static int iv_lock_2 = R.id.iv_lock_2;
    public static int iv_lock_3 = R.id.iv_lock_3;
    public static int iv_lock_4 = R.id.iv_lock_4;
    public static int iv_lock_5 = R.id.iv_lock_5;
    public static int iv_lock_6 = R.id.iv_lock_6;
    public static int iv_post_preview = R.id.iv_post_preview;
    public static int iv_puzzle = R.id.iv_puzzle;
    public static int iv_puzzle_1 = R.id.iv_puzzle_1;
    public static int iv_puzzle_2 = R.id.iv_puzzle_2;
    public static int iv_puzzle_3 = R.id.iv_puzzle_3;
    public static int iv_puzzle_4 = R.id.iv_puzzle_4;
    public static int iv_puzzle_5 = R.id.iv_puzzle_5;
    public static int iv_puzzle_6 = R.id.iv_puzzle_6;
    public static int loading = R.id.loading;
    public static int lottie_color_button = R.id.lottie_color_button;
    public static int tv_color_button = R.id.tv_color_button;
    public static int tv_date = R.id.tv_date;
}
