/*
 * Runs a holiday store screen on top of BasePromotionActivity that sells weekly, monthly and
 * yearly subscriptions, plus one-time hint and ad-removal purchases. initViews binds the views and
 * adjusts them for the weekly-price, discount-promotion and push-ads test modes. It also wires
 * purchase and link handlers and picks a default plan through setPlanType. setPlanType keeps the
 * three plan cards, the two content panels and the subscribe texts in step, and it records
 * planType, which the subscribe button reads. Prices arrive later through priceListener, handed
 * out by getPriceCallback, which writes each known product ID's price into its views. startLoading
 * and hideLoadView show and hide a touch-blocking overlay, and showRewardNotify plays a short hint
 * animation.
 */
package com.norsalix.art.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider

import com.facebook.shimmer.ShimmerFrameLayout
import com.ixvonix.lib.IapProducts
import com.ixvonix.lib.LoadingController
import com.ixvonix.lib.PicturePackViewModel
import com.ixvonix.lib.PicturePackViewModelFactory
import com.ixvonix.lib.PictureScrollAdapter
import com.ixvonix.lib.PlanType
import com.ixvonix.lib.PrefsUtils
import com.ixvonix.lib.ProductDetails
import com.ixvonix.lib.ResultStatus as Status
import com.ixvonix.lib.FontLoader
import com.ixvonix.lib.DisplayUtils.dpToPx
import com.ixvonix.lib.isDiscountPromotion
import com.ixvonix.lib.isPushAdsABTest
import com.ixvonix.lib.isWeeklyPriceDisplay
import com.norsalix.art.utils.FirebaseRemoteConfigManager
import com.norsalix.art.view.AutoScrollRecyclerView
import com.norsalix.art.view.ChristmasPromotionStoreHintsPlanView
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.coloring.games.coloring.book.paint.by.numbers.R

/**
 * Each plan card holds a normal and a selected view. Every branch of setPlanType leaves one view
 * of each pair visible and the other invisible, so a card never shows both at once after a plan is
 * chosen.
 */
class ChristmasPromotionStoreActivity : BasePromotionActivity() {
    private lateinit var tvTopTitle: AppCompatTextView

    /**
     * The weekly card views are nullable and only used through safe calls. A layout without
     * R.id.layout_plan_week leaves all of them null, and the weekly price and selection updates
     * then do nothing.
     */
    private var weeklyPlan: View? = null
    private lateinit var yearlyPlan: View
    private lateinit var monthlyPlan: View
    private var weeklyPlanNormal: View? = null
    private var weeklyPlanSelected: View? = null
    private var tvWeeklyPlanPriceNormal: AppCompatTextView? = null
    private var tvWeeklyPlanPriceSelected: AppCompatTextView? = null
    private lateinit var yearlyPlanNormal: View
    private lateinit var yearlyPlanSelected: View
    private lateinit var tvYearlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanPriceSelected: AppCompatTextView
    private lateinit var tvYearlyPlanOriginalPriceNormal: AppCompatTextView
    private lateinit var tvYearlyPlanOriginalPriceSelected: AppCompatTextView
    private lateinit var monthlyPlanNormal: View
    private lateinit var monthlyPlanSelected: View
    private lateinit var tvMonthlyPlanPriceNormal: AppCompatTextView
    private lateinit var tvMonthlyPlanPriceSelected: AppCompatTextView
    /**
     * These are assigned only in weekly-price display or the discount modes. In the discount modes
     * they point at the same views as tvMonthlyPlanPriceNormal and tvMonthlyPlanPriceSelected, so
     * text written through them replaces the monthly price shown.
     */
    private var tvMonthlyOriginalPriceNormal: AppCompatTextView? = null
    private var tvMonthlyOriginalPriceSelected: AppCompatTextView? = null
    private var tvSubscribeButtonText: AppCompatTextView? = null
    /**
     * These are looked up by resource name at run time. The yearly plan types show svipContent,
     * and every other handled type shows vipContent.
     */
    private var vipContent: View? = null
    private var svipContent: View? = null
    private var tvSubscribeRenewalDescription: AppCompatTextView? = null

    /**
     * The hint plan cards are optional in the layout. Each card and its action text stays null
     * when absent, and priceListener then skips writing its price.
     */
    private var hintPlan12: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlan50: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlanUnlimited: ChristmasPromotionStoreHintsPlanView? = null
    private var tvHint12Action: AppCompatTextView? = null
    private var tvHint50Action: AppCompatTextView? = null
    private var tvHintUnlimitedAction: AppCompatTextView? = null
    private var tvUnlimitedOriginalPrice: AppCompatTextView? = null
    private var hintPlanAd: ChristmasPromotionStoreHintsPlanView? = null
    private var hintPlanRemoveAd: ChristmasPromotionStoreHintsPlanView? = null
    private var tvRemoveAdsAction: AppCompatTextView? = null

    private lateinit var loadView: View
    private lateinit var hintImage: ImageView
    private lateinit var hintAnimation: RelativeLayout
    private lateinit var tvHintCount: AppCompatTextView

    /**
     * This is set only at the end of setPlanType. initViews calls setPlanType before returning, so
     * the subscribe click listener finds it initialized.
     */
    private lateinit var planType: PlanType
    /**
     * The controller is attached and started in startLoading and stopped in hideLoadView.
     */
    private val dataLoader = LoadingController()
    /**
     * Defaults to true and is replaced by the remote config value only when isPushAdsABTest()
     * holds. It is read only in initViews, so a later config change does not restyle the yearly
     * card.
     */
    private var isYearlyFreeTrialEnable = true

    override fun getFromSource(): String? = null
    override fun getScreenName() = "HintStore"

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        // setContentView must run first, because every findViewById below searches this layout.
        setContentView(R.layout.activity_christmas_promotion_store)
        val closeBtn = findViewById<AppCompatImageView>(R.id.iv_close_btn)
        closeBtn.setOnClickListener { finish() }
        tvTopTitle = findViewById(R.id.tv_top_title)
        tvTopTitle.typeface = FontLoader.Companion.getTypeface(this, "Exo2-Black.ttf")
        // When prices are not shown per week, the title is enlarged to 30sp. The change is posted
        // to the view's queue, so it runs on a later main-thread turn, after initViews has
        // returned.
        if (!isWeeklyPriceDisplay()) {
            tvTopTitle.post {
                tvTopTitle.textSize = 30F
            }
        }
        findViewById<AppCompatTextView>(R.id.tv_top_title_shadow)?.typeface = FontLoader.Companion.getTypeface(this, "Exo2-Black.ttf")
        // getIdentifier resolves the id by name. A layout that lacks it yields no view, leaving
        // the field null.
        vipContent = findViewById(resources.getIdentifier("cl_plan_content_vip", "id", packageName))
        svipContent = findViewById(resources.getIdentifier("cl_plan_content_svip", "id", packageName))
        weeklyPlan = findViewById(R.id.layout_plan_week)
        weeklyPlanNormal = weeklyPlan?.findViewById(R.id.cl_week_normal)
        weeklyPlanSelected = weeklyPlan?.findViewById(R.id.cl_week_selected)
        tvWeeklyPlanPriceNormal = weeklyPlan?.findViewById(R.id.tv_price_normal)
        tvWeeklyPlanPriceSelected = weeklyPlan?.findViewById(R.id.tv_price_selected)
        weeklyPlan?.setOnClickListener {
            setPlanType(PlanType.WEEKLY)
        }
        yearlyPlan = findViewById(R.id.layout_plan_year)
        yearlyPlanNormal = yearlyPlan.findViewById(R.id.cl_year_normal)
        yearlyPlanSelected = yearlyPlan.findViewById(R.id.cl_year_selected)
        tvYearlyPlanPriceNormal = yearlyPlan.findViewById(R.id.tv_price_normal)
        tvYearlyPlanPriceSelected = yearlyPlan.findViewById(R.id.tv_price_selected)
        tvYearlyPlanOriginalPriceNormal = yearlyPlan.findViewById(R.id.tv_original_price_normal)
        tvYearlyPlanOriginalPriceSelected = yearlyPlan.findViewById(R.id.tv_original_price_selected)
        yearlyPlan.setOnClickListener {
            setPlanType(PlanType.YEARLY)
        }
        // Outside weekly-price display, the yearly original-price views show a struck-through old
        // price that priceListener fills in from PromotionIntents.
        if (!isWeeklyPriceDisplay()) {
            tvYearlyPlanOriginalPriceNormal.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tvYearlyPlanOriginalPriceSelected.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        }
        if (isPushAdsABTest()) {
            isYearlyFreeTrialEnable = FirebaseRemoteConfigManager.getInstance().getYearlySubFreeTrialEnable()
            // Without a free trial the yearly plan uses the monthly look and hides the trial labels
            if (!isYearlyFreeTrialEnable) {
                val tvFreeTrialYearlyPlan = yearlyPlan.findViewById<View>(resources.getIdentifier("tv_free_trial", "id", packageName))
                val tvFreeTrialNormal = yearlyPlan.findViewById<View>(resources.getIdentifier("tv_free_trial_normal", "id", packageName))
                val clNormal = yearlyPlan.findViewById<View>(resources.getIdentifier("cl_year_normal", "id", packageName))
                clNormal.setBackgroundResource(R.drawable.bg_promotion_store_monthly_normal)
                val clSelected = yearlyPlan.findViewById<View>(resources.getIdentifier("cl_year_selected", "id", packageName))
                clSelected.setBackgroundResource(R.drawable.bg_promotion_store_monthly_selected)
                val tvPriceNormal = yearlyPlan.findViewById<View>(resources.getIdentifier("tv_price_normal", "id", packageName))
                // Each price view gets a 25dp top margin, converted to pixels, in this no-trial
                // layout. The margin changes only when the view's layout params carry margins, and
                // requestLayout makes it take effect.
                val normalMargins = dpToPx(25F).toInt()
                if (tvPriceNormal.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = tvPriceNormal.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, normalMargins, 0, 0)
                    tvPriceNormal.requestLayout()
                }
                val tvPriceSelected = yearlyPlan.findViewById<View>(resources.getIdentifier("tv_price_selected", "id", packageName))
                val selectedMargins = dpToPx(25F).toInt()
                if (tvPriceSelected.layoutParams is ViewGroup.MarginLayoutParams) {
                    val params = tvPriceSelected.layoutParams as ViewGroup.MarginLayoutParams
                    params.setMargins(0, selectedMargins, 0, 0)
                    tvPriceSelected.requestLayout()
                }
                tvFreeTrialYearlyPlan.visibility = View.GONE
                tvFreeTrialNormal.visibility = View.GONE
                yearlyPlan.invalidate()
            }
        }

        monthlyPlan = findViewById(R.id.layout_plan_month)
        monthlyPlanNormal = monthlyPlan.findViewById(R.id.cl_month_normal)
        monthlyPlanSelected = monthlyPlan.findViewById(R.id.cl_month_selected)
        tvMonthlyPlanPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)
        tvMonthlyPlanPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
        // Weekly-price mode writes per-week figures into the card's separate original-price views.
        // The discount modes instead point the same fields at the main price views (see the field
        // comment).
        if (isWeeklyPriceDisplay()) {
            tvMonthlyOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_original_price_normal)
            tvMonthlyOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_original_price_selected)
        } else if (isDiscountPromotion() || (isPushAdsABTest() && isDiscountTestEnabled)) {
            tvMonthlyOriginalPriceNormal = monthlyPlan.findViewById(R.id.tv_price_normal)
            tvMonthlyOriginalPriceSelected = monthlyPlan.findViewById(R.id.tv_price_selected)
        }
        monthlyPlan.setOnClickListener {
            setPlanType(PlanType.MONTHLY)
        }
        // planType picks the purchase payload. All three yearly variants share the yearly payload,
        // and any other plan type starts no purchase.
        findViewById<ShimmerFrameLayout>(R.id.cl_subscribe_button).setOnClickListener {
            when (planType) {
                PlanType.WEEKLY -> doBuy(PAY_LOAD_WEEKLY)
                PlanType.MONTHLY -> doBuy(PAY_LOAD_MONTHLY)
                PlanType.YEARLY, PlanType.YEARLY_DISCOUNT, PlanType.YEARLY_DISCOUNT_TEST -> doBuy(PAY_LOAD_YEARLY)
                else -> {}
            }
        }
        tvSubscribeButtonText = findViewById(R.id.tv_subscribe_button_text)
        tvSubscribeRenewalDescription = findViewById(R.id.iv_subscribe_renewal_description)

        hintPlan12 = findViewById(R.id.hint_plan12)
        hintPlan50 = findViewById(R.id.hint_plan50)
        hintPlanUnlimited = findViewById(R.id.hint_plan_unlimited)
        hintPlanAd = findViewById(R.id.hint_plan_ad)
        hintPlanRemoveAd = findViewById(resources.getIdentifier("hint_plan_remove_ad", "id", packageName))
        tvHint12Action = hintPlan12?.findViewById(R.id.tv_action)
        tvHint50Action = hintPlan50?.findViewById(R.id.tv_action)
        tvHintUnlimitedAction = hintPlanUnlimited?.findViewById(R.id.tv_action)
        // The unlimited card always shows a sale badge and a struck-through original price.
        // priceListener fills in the price text once prices arrive.
        hintPlanUnlimited?.findViewById<AppCompatImageView>(R.id.iv_sale)?.visibility = View.VISIBLE
        tvUnlimitedOriginalPrice = hintPlanUnlimited?.findViewById(R.id.tv_uh_original_price)
        tvUnlimitedOriginalPrice?.visibility = View.VISIBLE
        tvUnlimitedOriginalPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvRemoveAdsAction = hintPlanRemoveAd?.findViewById(R.id.tv_action)

        // Each found card is bound to a product ID and the inapp type. The unlimited-hints ID
        // comes from IapProducts, which is why priceListener compares keys against that same call.
        // The ad card is bound with all three arguments null.
        hintPlanUnlimited?.let { bindPurchaseButton(it, IapProducts.getUnlimitedHintsProductId(), "inapp", null) }
        hintPlan50?.let { bindPurchaseButton(it, "5.99usd_50hints", "inapp", null) }
        hintPlan12?.let { bindPurchaseButton(it, "1.99usd_12hints", "inapp", null) }
        hintPlanAd?.let { bindPurchaseButton(it, null, null, null) }
        hintPlanRemoveAd?.let { bindPurchaseButton(it, IapProducts.getRemoveAdsProductId(), "inapp", null) }

        loadView = findViewById(R.id.loading)
        // Swallow touches while the loading overlay is shown
        loadView.setOnTouchListener { _, _ -> true }

        findViewById<AppCompatTextView>(R.id.tv_terms_of_service).setOnClickListener {
            PromotionIntents.startWebActivity(this, "https://www.app.example/terms/")
        }
        findViewById<AppCompatTextView>(R.id.tv_privacy_policy).setOnClickListener {
            PromotionIntents.startWebActivity(this, "https://www.app.example/policies/")
        }

        // The reward light image is looked up with an id from another module's R class.
        hintImage = findViewById(com.alex.max.R.id.light)
        hintAnimation = findViewById(R.id.hint_animation)
        tvHintCount = findViewById(R.id.tv_hint_count)

        // The discount test takes precedence over the discount promotion. For example, with both
        // active the default is YEARLY_DISCOUNT_TEST, which selects the yearly card and shows
        // svipContent. This call also initializes planType before any click can reach the
        // subscribe listener.
        val defaultPlanType = when {
            isPushAdsABTest() && isDiscountTestEnabled -> PlanType.YEARLY_DISCOUNT_TEST
            isDiscountPromotion() -> PlanType.YEARLY_DISCOUNT
            else -> PlanType.YEARLY
        }
        setPlanType(defaultPlanType)

        // The same discount condition decides the monthly field aliasing and the yearly discount
        // price in priceListener. Here it adds a colored description and a scrolling picture
        // strip.
        if (isDiscountPromotion() || (isPushAdsABTest() && isDiscountTestEnabled)) {
            // Set multi-color text
            val tvUnlockAndUnlimitedHint = findViewById<TextView>(
                resources.getIdentifier("tv_unlock_and_unlimited_hints_description", "id", packageName)
            )
            if (tvUnlockAndUnlimitedHint != null) {
                val text = tvUnlockAndUnlimitedHint.resources.getString(R.string.unlock_pics_and_unlimited_hints_description)
                val unlimitedHint = getString(R.string.promotion_unlock_desc_value_color)
                // The literal color token in the string resource is replaced with the resource
                // color before the text is passed to HtmlCompat.fromHtml. If the token is absent, the
                // text is passed unchanged.
                tvUnlockAndUnlimitedHint.text = HtmlCompat.fromHtml(text.replace("#F85D74", unlimitedHint), HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // The strip is looked up by name. Auto-scroll is started only from the adapter's
            // data-ready callback, not when the adapter is set.
            val autoScrollRecyclerView = findViewById<AutoScrollRecyclerView>(
                resources.getIdentifier("rv_auto_scroll", "id", packageName)
            )
            val adapter = PictureScrollAdapter(this)
            adapter.onDataReadyListener = object : PictureScrollAdapter.OnDataReadyListener {
                override fun onDataReady() {
                    AutoScrollRecyclerView.startAutoScroll(autoScrollRecyclerView)
                }
            }
            autoScrollRecyclerView.setAdapter(adapter)
            // Inside this block, either isPushAdsABTest() or isDiscountPromotion() holds. So as
            // long as those flags return the same values, one of the two fixed pack ids is chosen,
            // and the test pack wins when both apply.
            val packId = when {
                isPushAdsABTest() -> "ULypFlA-Zr"
                isDiscountPromotion() -> "0zBHo6DD7G"
                else -> ""
            }
            // The factory hands the pack id and the store source to the view model.
            // ViewModelProvider keeps one PicturePackViewModel per activity scope, and it survives
            // configuration changes.
            val paintViewModelFactory =
                PicturePackViewModelFactory(application, packId, "store")
            val viewModelProvider =
                ViewModelProvider(this, paintViewModelFactory)
            val viewModel = viewModelProvider[PicturePackViewModel::class.java]
            val data = viewModel.getPictureList()
            // The observer is tied to this activity's lifecycle. Only a SUCCESS result with
            // non-null data reaches the adapter; every other status leaves the strip as it was.
            data.observe(this) { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        val paintPictures = resource.data
                        if (paintPictures != null) {
                            adapter.submitPictureList(paintPictures)
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        // Both branches set the same flag to true. Before Android O this goes through PrefsUtils.
        // From O onward it is written directly to the misc_prefs file with apply, which commits
        // asynchronously.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            PrefsUtils.putBoolean("prefHalloweenPromotionShownWhenLaunchApp",
                true)
        } else {
            val sharedPreferences = applicationContext.getSharedPreferences("misc_prefs",
                Context.MODE_PRIVATE)
            sharedPreferences.edit().putBoolean("prefHalloweenPromotionShownWhenLaunchApp",
                true).apply()
        }
    }

    override fun onBackPressed() {
        // onBackClicked runs before finish, so its work happens while the activity is still alive.
        onBackClicked()
        finish()
    }

    /**
     * hintCount is formatted into the string resource. The image's drawable must be an
     * AnimationDrawable, or the cast throws. The overlay is shown, scaled by hint_animation_scale,
     * and hidden again in onAnimationEnd, so repeated rewards each replay the animation from the
     * start.
     */
    override fun showRewardNotify(hintCount: Int) {
        tvHintCount.text = getString(R.string.achievement_task_list_get_hint_animation, hintCount)
        hintImage.setImageResource(R.drawable.hint_animation_change_image)
        (hintImage.drawable as AnimationDrawable).start()
        hintAnimation.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.hint_animation_scale)
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                hintAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        hintAnimation.startAnimation(animation)
    }

    override fun startLoading() {
        loadView.visibility = View.VISIBLE
        // attach precedes start. hideLoadView only stops the controller and does not detach it.
        dataLoader.attach(this)
        dataLoader.start(this)
    }

    /**
     * This hides the touch-blocking overlay, so touches reach the screen again, and it stops the
     * loading controller.
     */
    override fun hideLoadView() {
        loadView.visibility = View.GONE
        dataLoader.stop()
    }

    /**
     * Each branch shows the selected view of the chosen card and the normal views of the other
     * two. It also swaps vipContent and svipContent and sets the button and renewal texts. NORMAL
     * and NORMAL_COLLAGE look the same as MONTHLY. Types in the else case change no views but are
     * still stored in planType.
     */
    fun setPlanType(type: PlanType) {
        when (type) {
            PlanType.WEEKLY -> {
                vipContent?.visibility = View.VISIBLE
                svipContent?.visibility = View.INVISIBLE
                tvSubscribeButtonText?.text = getString(R.string.christmas_promotion_store_btn_subscribe)
                tvSubscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_weekly)
                weeklyPlanNormal?.visibility = View.INVISIBLE
                weeklyPlanSelected?.visibility = View.VISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
            }
            PlanType.MONTHLY, PlanType.NORMAL, PlanType.NORMAL_COLLAGE -> {
                vipContent?.visibility = View.VISIBLE
                svipContent?.visibility = View.INVISIBLE
                tvSubscribeButtonText?.text = getString(R.string.christmas_promotion_store_btn_subscribe)
                tvSubscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_monthly)
                weeklyPlanNormal?.visibility = View.VISIBLE
                weeklyPlanSelected?.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.VISIBLE
                yearlyPlanSelected.visibility = View.INVISIBLE
                monthlyPlanNormal.visibility = View.INVISIBLE
                monthlyPlanSelected.visibility = View.VISIBLE
            }
            PlanType.YEARLY, PlanType.YEARLY_DISCOUNT, PlanType.YEARLY_DISCOUNT_TEST -> {
                vipContent?.visibility = View.INVISIBLE
                svipContent?.visibility = View.VISIBLE
                tvSubscribeButtonText?.text = getString(R.string.christmas_promotion_store_btn_subscribe_year)
                tvSubscribeRenewalDescription?.setText(R.string.promotion_store_subscribe_button_description_yearly)
                weeklyPlanNormal?.visibility = View.VISIBLE
                weeklyPlanSelected?.visibility = View.INVISIBLE
                yearlyPlanNormal.visibility = View.INVISIBLE
                yearlyPlanSelected.visibility = View.VISIBLE
                monthlyPlanNormal.visibility = View.VISIBLE
                monthlyPlanSelected.visibility = View.INVISIBLE
            }
            else -> {}
        }

        // Layout is requested on all three cards after their children's visibility has changed.
        weeklyPlan?.requestLayout()
        yearlyPlan.requestLayout()
        monthlyPlan.requestLayout()
        planType = type
    }

    /**
     * Receives a map from product ID to details and updates the views for each ID it knows.
     * Unknown IDs are skipped, and IDs missing from the map leave their views with the layout's
     * text.
     */
    private val priceListener = object : PriceCallback {
        override fun updatePrices(
            priceMap: HashMap<String, ProductDetails>
        ) {
            priceMap.forEach { (key, value) ->
                when (key) {
                    "12.99usd_month" -> {
                        tvMonthlyPlanPriceNormal.text = value.getFormattedPrice()
                        tvMonthlyPlanPriceSelected.text = value.getFormattedPrice()
                        if (isWeeklyPriceDisplay()) {
                            // Micros are divided by 1,000,000 as a Long first, so only whole
                            // currency units reach the division by 4. For example, 20,000,000
                            // micros gives 20 and then 5.00 per week.
                            val price = if (value.getPriceMicros() != null) {
                                (value.getPriceMicros()!! / 1000000 / 4F)
                            } else null
                            // The text is the currency code, the amount with two decimals, and the
                            // weekly suffix. For example, USD, 5.00 and the R.string.weekly text
                            // are joined without spaces.
                            val formattedPrice = String.format(
                                "%s%.2f%s",
                                *arrayOf(value.getCurrencyCode(), price, getString(R.string.weekly))
                            )
                            tvMonthlyOriginalPriceNormal?.text = formattedPrice
                            tvMonthlyOriginalPriceSelected?.text = formattedPrice
                        }
                    }
                    "9.99usd_month_discount" -> {
                        // This runs only in the discount promotion. The per-week figure goes
                        // through tvMonthlyOriginalPrice*, which in that mode are the main monthly
                        // price views, so the discounted amount is shown per week.
                        if (isDiscountPromotion()) {
                            val price = if (value.getPriceMicros() != null) {
                                (value.getPriceMicros()!! / 1000000 / 4F)
                            } else null
                            val formattedPrice = String.format(
                                "%s%.2f%s",
                                *arrayOf(value.getCurrencyCode(), price, getString(R.string.weekly))
                            )
                            tvMonthlyOriginalPriceNormal?.text = formattedPrice
                            tvMonthlyOriginalPriceSelected?.text = formattedPrice
                        }
                    }
                    "9.99usd_month_test_1" -> {
                        // This needs both the push-ads test and the remote-config IAP UI test.
                        // Otherwise this product's price is not shown.
                        if (isPushAdsABTest()) {
                            if (FirebaseRemoteConfigManager.getInstance(this@ChristmasPromotionStoreActivity).isIapUiTestEnable()) {
                                val price = if (value.getPriceMicros() != null) {
                                    (value.getPriceMicros()!! / 1000000 / 4F)
                                } else null
                                val formattedPrice = String.format(
                                    "%s%.2f%s",
                                    *arrayOf(value.getCurrencyCode(), price, getString(R.string.weekly))
                                )
                                tvMonthlyOriginalPriceNormal?.text = formattedPrice
                                tvMonthlyOriginalPriceSelected?.text = formattedPrice
                            }
                        }
                    }
                    "4.99usd_week" -> {
                        tvWeeklyPlanPriceNormal?.text = value.getFormattedPrice()
                        tvWeeklyPlanPriceSelected?.text = value.getFormattedPrice()
                    }
                    "89.99usd_year" -> {
                        tvYearlyPlanPriceNormal.text = value.getFormattedPrice()
                        tvYearlyPlanPriceSelected.text = value.getFormattedPrice()
                        // The yearly original price is one of two things. In weekly-price mode it
                        // is the amount spread over 52 weeks; for example, 104,000,000 micros
                        // gives 104 and then 2.00. Otherwise it is a fixed old price that
                        // PromotionIntents returns for the currency code.
                        val formattedOriginalPrice = if (isWeeklyPriceDisplay()) {
                            val price = if (value.getPriceMicros() != null) {
                                (value.getPriceMicros()!! / 1000000 / 52F)
                            } else null
                            String.format(
                                "%s%.2f%s",
                                *arrayOf(value.getCurrencyCode(), price, getString(R.string.weekly))
                            )
                        } else {
                            PromotionIntents.getYearlyOriginalPrice(
                                this@ChristmasPromotionStoreActivity, value.getCurrencyCode()
                            )
                        }
                        tvYearlyPlanOriginalPriceNormal.text = formattedOriginalPrice
                        tvYearlyPlanOriginalPriceSelected.text = formattedOriginalPrice
                    }
                    "59.99usd_year_discount" -> {
                        // In either discount mode, the discounted yearly amount is written per
                        // week into the main yearly price views. For example, 52,000,000 micros
                        // shows 1.00 per week. The regular yearly key writes the same views.
                        if (isDiscountPromotion() || (isPushAdsABTest() && isDiscountTestEnabled)) {
                            val price = if (value.getPriceMicros() != null) {
                                (value.getPriceMicros()!! / 1000000 / 52F)
                            } else null
                            val formattedPrice = String.format(
                                "%s%.2f%s",
                                *arrayOf(value.getCurrencyCode(), price, getString(R.string.weekly))
                            )
                            tvYearlyPlanPriceNormal.text = formattedPrice
                            tvYearlyPlanPriceSelected.text = formattedPrice
                        }
                    }
                    "29.99usd_unlimitedhints" -> {
                        // Several unlimited-hints products may be priced in one map. Only the one
                        // IapProducts currently returns updates the button.
                        if (key == IapProducts.getUnlimitedHintsProductId()) {
                            tvHintUnlimitedAction?.text = value.getFormattedPrice()
                        }
                    }
                    "4.99usd_unlimitedhint",
                    "9.99usd_unlimitedhints",
                    "6.99usd_unlimitedhints_xmas",
                    "9.99usd_unlimitedhints_test_1",
                    "3.99usd_unlimitedhints" -> {
                        if (key == IapProducts.getUnlimitedHintsProductId()) {
                            tvHintUnlimitedAction?.text = value.getFormattedPrice()
                            // USD uses a fixed original-price string. Other currencies show three
                            // times the whole-unit price; for example, 4,000,000 micros gives 12,
                            // formatted by PromotionIntents for that currency. Missing micros
                            // count as 0.
                            val originalPrice = if (value.getCurrencyCode() == "USD") {
                                getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            } else {
                                PromotionIntents.formatPrice(
                                    value.getCurrencyCode(),
                                    (3 * (value.getPriceMicros()?.div(1000000) ?: 0L)).toFloat()
                                )
                            }
                            tvUnlimitedOriginalPrice?.text = originalPrice
                            // An empty formatted result falls back to the USD original-price
                            // string, so the struck-through label is not left blank.
                            if (TextUtils.isEmpty(originalPrice)) {
                                tvUnlimitedOriginalPrice?.text =
                                    getString(R.string.promotion_store_unlimited_hints_original_price_USD)
                            }
                        }
                    }
                    "5.99usd_50hints" -> {
                        tvHint50Action?.text = value.getFormattedPrice()
                    }
                    "1.99usd_12hints" -> {
                        tvHint12Action?.text = value.getFormattedPrice()
                    }
                    "6.99_remove_ads" -> {
                        tvRemoveAdsAction?.text = value.getFormattedPrice()
                    }
                }
            }
        }
    }

    override fun getPriceCallback() = priceListener

    /**
     * Each touch event is first passed to DetectTouchUtils with a fixed tag. It is then dispatched
     * normally, and the normal dispatch result is returned unchanged.
     */
    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.activityOnTouch("bolts", me)
        return super.dispatchTouchEvent(me)
    }

    companion object {
        const val defaultIndex = 0
    }
}
