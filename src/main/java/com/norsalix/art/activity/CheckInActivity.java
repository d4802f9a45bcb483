/*
 * Runs the check-in screen: a grid of festival painting tasks plus a reward badge that fades out
 * after it is shown. onCreate builds three view models and binds the views. It then wires the
 * adapter to FestivalAdapterListener and to an inline task listener, and observes the festival
 * list and server data through LiveDataObserverAdapter. The observers feed the adapter: list
 * results replace its items, and server data sets the shared CheckInDateHolder.date and rebinds
 * the rows. isResumed and ioScope.active follow onResume and onPause, and ioScope is cancelled in
 * onDestroy.
 */
package com.norsalix.art.activity;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.coloring.games.coloring.book.paint.by.numbers.R;
import com.ixvonix.lib.Analytics;
import com.ixvonix.lib.BuildConfigUtils;
import com.ixvonix.lib.DeviceUtils;
import com.ixvonix.lib.FestivalViewModel;
import com.ixvonix.lib.FestivalViewModelFactory;
import com.ixvonix.lib.HintViewModel;
import com.ixvonix.lib.HintViewModelFactory;
import com.ixvonix.lib.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;
import com.ixvonix.lib.PaintingTaskAdapter;
import com.ixvonix.lib.ViewState;
import com.ixvonix.lib.ScopeLauncher;
import com.ixvonix.lib.ScopeLauncherFactory;
import com.ixvonix.lib.ServerDataViewModel;
import com.ixvonix.lib.ServerDataViewModelFactory;
import com.ixvonix.lib.SwitchClickListener;
import com.norsalix.art.activity.fragment.TaskDetailDialog;
import com.norsalix.art.model.ExecuteStatus;
import com.norsalix.art.model.PaintingTaskBrief;
import com.norsalix.art.model.ServerData;
import com.norsalix.art.view.LoadingView;
import com.norsalix.art.view.RewardNotifyView;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.safedk.android.utils.Logger;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckInActivity extends BaseActivity {

	public static final int DEFAULT_INT = 0;

	public FestivalViewModel festivalViewModel;
	public HintViewModel hintViewModel;
	public ServerDataViewModel serverDataViewModel;

	public AppCompatImageView ivBack;
	public RecyclerView rvFestivalList;
	public FestivalAdapter festivalAdapter;
	public LoadingView loadingView;

	public RewardNotifyView rewardNotifyView;

	@NotNull
	public final ScopeLauncher ioScope = ScopeLauncherFactory.create();

	/**
	 * True only between onResume and onPause; the task listener reads it so that a detail dialog
	 * is not shown while the activity is out of the foreground.
	 */
	public boolean isResumed;

	@NotNull
	public final Runnable rewardHideRunnable = new Runnable() {
		@Override
		public final void run() {
			if (rewardNotifyView.getWidth() == 0) {
				rewardNotifyView.setVisibility(View.GONE);
			} else {
				final float alphaMax = 0F;
				final int duration = 500;

				final ObjectAnimator alphaAnimator = ObjectAnimator.ofPropertyValuesHolder(
						rewardNotifyView,
						PropertyValuesHolder.ofFloat(View.ALPHA, alphaMax)
				);
				alphaAnimator.setRepeatCount(0);
				alphaAnimator.setDuration(duration);
				alphaAnimator.setInterpolator(new LinearInterpolator());
				alphaAnimator.addListener(new RewardHideListener(CheckInActivity.this));
				alphaAnimator.start();
			}
		}
	};

	/**
	 * Uses a server data result only when it succeeded and carries non-null data. It copies the
	 * date into the static CheckInDateHolder.date and then rebinds every row, which is why
	 * onCreate suppresses the NotifyDataSetChanged lint. A failure or empty data keeps the
	 * previous date.
	 */
	private final class ServerDataObserver extends Lambda implements Function1 {
		ServerDataObserver() {
			super(1);
		}

		@Override
		public final Object invoke(Object value) {
			ViewState resultWrapper = (ViewState) value;
			if (resultWrapper.isSuccess()) {
				Object data = resultWrapper.data;
				if (data != null) {
					CheckInDateHolder.date = ((ServerData) data).getDate();
					festivalAdapter.notifyDataSetChanged();
				}
			}
			return Unit.INSTANCE;
		}
	}

	/**
	 * Replaces the adapter's items with a successful, non-null festival list; a failed or empty
	 * result leaves the list already shown.
	 */
	private final class FestivalListObserver extends Lambda implements Function1 {
		FestivalListObserver() {
			super(1);
		}

		@Override
		public final Object invoke(Object value) {
			ViewState resultWrapper = (ViewState) value;
			if (resultWrapper.isSuccess()) {
				Object festivals = resultWrapper.data;
				if (festivals != null) {
					festivalAdapter.setItems((List) festivals);
				}
			}
			return Unit.INSTANCE;
		}
	}

	/**
	 * Opens PaintingTaskActivity for the task with the source tag "festival", starting it through
	 * safedkStartActivity rather than calling startActivity directly.
	 */
	public static final void startPaintingTask(CheckInActivity activity, PaintingTaskBrief task) {
		String taskId = task.getId();
		if (BuildConfigUtils.isDebug()) {
			KotlinIntrinsics.checkNotNullParameter(taskId, "id");
		}

		Intent intent = PaintingTaskActivity.Companion.createIntent(activity, taskId, "festival");
		safedkStartActivity(activity, intent);
	}

	/**
	 * Alpha, translation and scale are reset before showing, because a previous hide ends with
	 * alpha at 0 and visibility GONE; without the reset, a second reward would stay invisible.
	 */
	public static final void showRewardNotify(CheckInActivity activity, int count) {
		RewardNotifyView notifyView = activity.rewardNotifyView;
		notifyView.setVisibility(View.VISIBLE);
		notifyView.setAlpha(1F);
		notifyView.setTranslationX(0F);
		notifyView.setTranslationY(0F);
		notifyView.setScaleX(1F);
		notifyView.setScaleY(1F);
		notifyView.setNotifyCount(count);
		// hides the notification again once it has been shown
		notifyView.showNotify(activity.rewardHideRunnable);
	}

	@Override
	@SuppressLint({"NotifyDataSetChanged"})
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Captured once and shared with FestivalAdapterListener and the inline task listener, both
		// of which show dialogs through it.
		FragmentManager fragmentManager = getSupportFragmentManager();
		KotlinIntrinsics.checkNotNullExpressionValue(fragmentManager, "activity.supportFragmentManager");

		setContentView(R.layout.activity_check_in);

		// Each view model comes from its own factory and is scoped to this activity through
		// ViewModelProvider, so it survives configuration changes; all three exist before any
		// observer is attached below.
		FestivalViewModelFactory factory = new FestivalViewModelFactory(getApplication(), "B_yOaagLcc", 4);
		festivalViewModel = new ViewModelProvider(this, (ViewModelProvider.Factory) factory).get(FestivalViewModel.class);
		HintViewModelFactory hintViewModelFactory = new HintViewModelFactory(getApplication());
		hintViewModel = new ViewModelProvider(this, (ViewModelProvider.Factory) hintViewModelFactory).get(HintViewModel.class);
		ServerDataViewModelFactory serverDataViewModelFactory = new ServerDataViewModelFactory(getApplication());
		serverDataViewModel = new ViewModelProvider(this, (ViewModelProvider.Factory) serverDataViewModelFactory).get(ServerDataViewModel.class);

		View view = this.findViewById(R.id.iv_back);
		KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.iv_back)");
		ivBack = (AppCompatImageView) view;

		view = this.findViewById(R.id.rv_festival_list);
		KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.rv_festival_list)");
		rvFestivalList = (RecyclerView) view;

		view = this.findViewById(R.id.reward_notify);
		KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.reward_notify)");
		rewardNotifyView = (RewardNotifyView) view;

		view = this.findViewById(R.id.loading_view);
		KotlinIntrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.loading_view)");
		loadingView = (LoadingView) view;

		ivBack.setOnClickListener(new SwitchClickListener(CheckInActivity.this, 7));
		// Tablets get four columns and other devices two; the same count goes to GridSpanLookup so
		// that span sizes match the grid.
		int spanCount = 4;
		if (!DeviceUtils.isTablet(this)) {
			spanCount = 2;
		}

		GridLayoutManager layoutManager = new GridLayoutManager((Context) this, spanCount);
		// 1 is the vertical orientation constant.
		layoutManager.setOrientation(1);
		layoutManager.setSpanSizeLookup(new GridSpanLookup(spanCount));
		FestivalAdapter adapter = new FestivalAdapter(CheckInActivity.this);
		adapter.listener = new FestivalAdapterListener(adapter, CheckInActivity.this, fragmentManager, CheckInActivity.this);
		// Tapping a finished task (ExecuteStatus.Done) shows its detail dialog, but only while
		// isResumed, so a tap that arrives while paused does nothing. A task with any other status
		// starts painting. The remaining callbacks are left empty.
		adapter.taskListener = new FestivalAdapter.TaskListener() {
			@Override
			public void onItemClick(int taskIndex, @NotNull PaintingTaskBrief task) {
				String taskId;
				KotlinIntrinsics.checkNotNullParameter(task, "task");

				if (task.getExecuteStatus() == ExecuteStatus.Done) {
					taskId = task.getId();
					if (isResumed) {
						TaskDetailDialog taskDetailDialog = TaskDetailDialog.TaskDetailDialogFactory.create(taskId, task, 2);
						taskDetailDialog.setCancelable(false);
						taskDetailDialog.show(fragmentManager, "task_detail_dialog");
					}
				} else {
					startPaintingTask(CheckInActivity.this, task);
				}

			}

			@Override
			public void onBitmapReady(@NotNull int[] pixels, @NotNull PaintingTaskBrief task, int position, boolean completed, @NotNull Bitmap bitmap, boolean animated) {
			}

			@Override
			public void onSelectionChanged(boolean isSelected, @Nullable View itemView, @Nullable View countView) {
			}

			@Override
			public void onItemLongClick(@NotNull PaintingTaskBrief task, boolean isInteresting) {
				KotlinIntrinsics.checkNotNullParameter(task, "task");
			}

			@Override
			public void onItemStatusChange(int taskIndex, @NotNull PaintingTaskBrief task) {
				KotlinIntrinsics.checkNotNullParameter(task, "task");
			}

			@Override
			public void onScrollStart() {
			}

			@Override
			public void onLoadMore() {
			}

			@Override
			public void onAnimationStart() {
			}

			@Override
			public void onScrollEnd() {
			}

			@Override
			public void onScroll(float dx, float dy) {
			}

			@Override
			public void onAnimationEnd() {
			}
		};
		festivalAdapter = adapter;
		RecyclerView recyclerView = this.rvFestivalList;
		if (recyclerView == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("rvFestivalList");
		}

		recyclerView.setLayoutManager((RecyclerView.LayoutManager) layoutManager);
		PaintingTaskAdapter taskAdapter = this.festivalAdapter;
		if (taskAdapter == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("festivalAdapter");
		}

		Resources resources = recyclerView.getResources();
		KotlinIntrinsics.checkNotNullExpressionValue(resources, "resources");
		recyclerView.addItemDecoration(taskAdapter.createItemDecoration(resources));
		taskAdapter = this.festivalAdapter;
		if (taskAdapter == null) {
			KotlinIntrinsics.throwUninitializedPropertyAccessException("festivalAdapter");
		}

		recyclerView.setAdapter(taskAdapter);
		// Observers are bound to this activity's lifecycle, so they deliver only while it is
		// started and are removed when it is destroyed.
		festivalViewModel.getFestivals().observe(CheckInActivity.this, new LiveDataObserverAdapter((Function1) (new FestivalListObserver())));

		// serverData holds the LiveData itself, so its current value is read and observed; that
		// value must already be set, since it is dereferenced here.
		LiveData serverDataLiveData = (MutableLiveData) serverDataViewModel.serverData.getValue();
		serverDataLiveData.observe(CheckInActivity.this, new LiveDataObserverAdapter((Function1) (new ServerDataObserver())));

		// Starts the scope with no task; paged loads later go through
		// FestivalAdapterListener.onLoadPage, which passes a CheckInTask.
		ioScope.launch(CheckInActivity.this, null);
		Analytics.tracker.logEvent("CheckinEvent_onCreate");
	}

	@Override
	public final void onResume() {
		super.onResume();
		isResumed = true;
		// Keeps ioScope.active in step with the foreground state; onPause clears both flags.
		ioScope.active = true;
	}

	@Override
	public final void onPause() {
		super.onPause();
		isResumed = false;
		ioScope.active = false;
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		ioScope.cancel();
	}

	/**
	 * Logs the call and returns quietly on a null intent. Otherwise it hands the intent to the
	 * brand-safety click detector and then starts it on the given context.
	 */
	public static void safedkStartActivity(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		BrandSafetyUtils.detectAdClick(intent, "bolts");
		context.startActivity(intent);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		DetectTouchUtils.activityOnTouch("bolts", motionEvent);
		return super.dispatchTouchEvent(motionEvent);
	}
}
