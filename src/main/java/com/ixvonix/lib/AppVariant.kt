package com.ixvonix.lib

/**
 * The switches that tell this build's variant apart: whether My Works shows recommendations under
 * the list, whether a task's detail opens on a screen of its own, whether tasks open through their
 * theme's page, and whether the lists run in enhanced mode (long-press preview, started tasks open
 * again on tap, recommendations).
 */
object AppVariant {
    private const val RECOMMEND = true
    private const val EXTERNAL_TASK_DETAIL = false
    private const val THEME_TASK_ENTRY = false
    private const val ENHANCED_MODE = true

    @JvmStatic
    fun isRecommendEnabled(): Boolean = RECOMMEND

    @JvmStatic
    fun usesExternalTaskDetail(): Boolean = EXTERNAL_TASK_DETAIL

    @JvmStatic
    fun usesThemeTaskEntry(): Boolean = THEME_TASK_ENTRY

    @JvmStatic
    fun isEnhancedMode(): Boolean = ENHANCED_MODE
}
