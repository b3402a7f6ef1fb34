/*
 * Shows a product's image and details and plays a fly-to-cart animation before adding the item.
 * initData reads the arguments into the view model and measures the start point on secondText.
 * onCreateOptionsMenu measures the cart icon as the end point. Each addCartCall event from the
 * view model sends a copy of secondText's left drawable along a curve between the two points, and
 * the real cart add runs only when that animation ends.
 */
package soldafen.nginx.annularlight.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import soldafen.nginx.annularlight.R;
import soldafen.nginx.annularlight.viewmodel.ProductDetailsViewModel;

import unnamed.ImageGalleryBinding;
import unnamed.StatusBarInsets;

public class ProductDetailsFragment extends PortraitBaseFragment<ImageGalleryBinding, ProductDetailsViewModel> {

    public static final String EXTRAS_PRODUCT_IMAGE_URL = "product_image_url";
    public static final String EXTRAS_PRODUCT_TITLE = "product_title";
    public static final String EXTRAS_PRODUCT_PRICE = "product_price";
    public static final String EXTRAS_PRODUCT_ID = "product_id";

    /**
     * Screen coordinates filled after layout: the start comes from secondText and the end from the
     * cart action view; both stay at 0,0 until their posted measurement runs.
     */
    int startPosition[] = new int[2];
    int endPosition[] = new int[2];

    /**
     * Curve control point, made of the end's x and the midpoint of the two y values; for example,
     * start (100, 1500) and end (900, 100) give (900, 800), so the icon swings toward the cart's
     * column as it rises.
     */
    int controlPosition[] = new int[2];

    /**
     * Per-frame point written by getPosTan and reused by the update listener.
     */
    float currentPosition[] = new float[2];

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.image_gallery;
    }

    @Override
    public int initVariableId() {
        return 23;
    }

    @Override
    public void initData() {

        StatusBarInsets.INSTANCE.systemBarLightMode(requireActivity(), false);
        StatusBarInsets.INSTANCE.setStatusBarPaddingAndHeight(binding.toolbar, requireActivity().getApplication(), 56f);
        String title = "";
        // Without arguments the title stays empty and the view model keeps its defaults; a missing
        // price key reads as 0.0.
        if (getArguments() != null) {
            title = getArguments().getString(EXTRAS_PRODUCT_TITLE);
            viewModel.url.set(getArguments().getString(EXTRAS_PRODUCT_IMAGE_URL));
            viewModel.pirce = getArguments().getDouble(EXTRAS_PRODUCT_PRICE);
            viewModel.productId = getArguments().getString(EXTRAS_PRODUCT_ID);
        }
        // Needed so onCreateOptionsMenu runs and measures the cart end point.
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(title);
        viewModel.onFetchData();

        // Posted so the location is read after layout; read any earlier, it would be zero.
        binding.secondText.post(() -> binding.secondText.getLocationOnScreen(startPosition));

    }

    @Override
    public void initViewObservable() {
        viewModel.addCartCall.observe(this, o -> {
            startAddToCartAnimator();
        });
    }

    private void startAddToCartAnimator() {
        // Index 0 is the left compound drawable; the flying icon is a new ImageView added to
        // contentLayout and removed when the animation ends.
        Drawable drawable = binding.secondText.getCompoundDrawables()[0];

        ImageView drawableShown = new ImageView(getActivity());
        binding.contentLayout.addView(drawableShown);

        drawableShown.setImageDrawable(drawable);

        drawableShown.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        drawableShown.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        drawableShown.setScaleType(ImageView.ScaleType.CENTER_CROP);

        drawableShown.setX(startPosition[0]);
        drawableShown.setY(startPosition[1]);

        Path path = new Path();
        path.moveTo(startPosition[0], startPosition[1]);

        path.quadTo(controlPosition[0], controlPosition[1], endPosition[0], endPosition[1]);

        PathMeasure pathMeasure = new PathMeasure();
        pathMeasure.setPath(path, false);

        // Animates distance along the curve rather than a coordinate, so with the linear
        // interpolator the icon moves at constant speed; each frame maps that distance to a point
        // through getPosTan.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(1000);
        valueAnimator.addUpdateListener(animation -> {
            pathMeasure.getPosTan((Float) animation.getAnimatedValue(), currentPosition, null);
            drawableShown.setX(currentPosition[0]);
            drawableShown.setY(currentPosition[1]);
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The cart update waits for the flight to finish, then the temporary view is
                // dropped.
                viewModel.realAddToCart();
                binding.contentLayout.removeView(drawableShown);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Shrinks from 1.3x to 0.5x with acceleration, so most of the shrinking happens near the
        // cart.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(drawableShown, "scaleX", 1.3f, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(drawableShown, "scaleY", 1.3f, 0.5f);

        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator).with(scaleY).with(scaleX);

        // The set's duration overrides each child's, so movement and scaling last one second
        // together.
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu, menu);
        MenuItem item = menu.findItem(R.id.cart);
        // The action view is measured in a post after layout, and the control point is computed
        // there from whatever startPosition holds at that moment.
        item.getActionView().post(() -> {
            MenuItem item1 = menu.findItem(R.id.cart);
            item1.getActionView().getLocationOnScreen(endPosition);
            controlPosition[0] = endPosition[0];
            controlPosition[1] = (startPosition[1] + endPosition[1]) / 2;
        });

        // Tapping the cart icon opens the cart screen in a container activity.
        item.getActionView().setOnClickListener(v
                -> startContainerActivity(CartPayFragment.class.getCanonicalName()));
    }
}
