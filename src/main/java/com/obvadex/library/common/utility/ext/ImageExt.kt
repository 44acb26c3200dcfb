/*
 * Extension helpers that load a URL into an ImageView through Glide. Each variant builds a
 * RequestOptions with its placeholder, optional error image, scaling and size, then hands it to
 * displayImage, which performs the load. gifImage alone calls Glide directly and decodes the
 * source as an animated GIF.
 */
package com.obvadex.library.common.utility.ext

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 *
 * @Description: 图库工具类
 */

/**
 * 显示图片
 *
 *
 * @param context
 * @param url          图片
 * @param options      加载选项
 * @param imageView    显示到imageView
 */
fun displayImage(
    context: Context,
    url: String,
    options: RequestOptions, imageView: ImageView,
) {
    // Glide.with(context) ties the request to the context's lifecycle, and the prepared options
    // are merged in before into starts the load.
    Glide.with(context)
        .load(url)
        .apply(options)
        .into(imageView)
}

/**
 * Bypasses displayImage and RequestOptions, so no placeholder, crop or size is applied.
 */
fun ImageView.gifImage(context: Context, url: String) {
    Glide.with(context)
        .asGif()
        .load(url)
        .into(this)
}

/**
 * 正常图片
 *
 * @param url
 */
fun ImageView.image(context: Context, url: String, placeholder: Int = -1) {
    // Overload caution: image(ctx, url, 5) resolves here with 5 as the placeholder, because this
    // candidate leaves no default argument unfilled while the size overload would; pass both size
    // and placeholder to reach the other one.
    val options = RequestOptions()
        .placeholder(placeholder)
        .centerCrop()
    displayImage(
        context,
        url,
        options,
        this
    )
}

/**
 * 正常图片
 *
 * @param url
 */
fun ImageView.image(context: Context, url: String, size: Int, placeholder: Int = -1) {
    // override(size) is Glide's square shorthand, so 100 gives a 100 by 100 target that centerCrop
    // scales and crops to.
    val options = RequestOptions()
        .placeholder(placeholder)
        .centerCrop()
        .override(size)
    displayImage(
        context,
        url,
        options,
        this
    )
}


/**
 * 正常图片
 *
 * @param url
 */
fun ImageView.listImage(
    context: Context,
    url: String,
    size: Int,
    placeholder: Int = -1,
    error: Int = -1,
) {
    // Adds an error drawable for failed loads but otherwise matches the square image overload.
    val options = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .centerCrop()
        .override(size)
    displayImage(
        context,
        url,
        options,
        this
    )
}


/**
 * 正常图片
 *
 * @param url
 */
fun ImageView.listImage(
    context: Context,
    url: String,
    width: Int = 200,
    height: Int = 200,
    placeholder: Int = -1,
    error: Int = -1,
) {
    // A call with only context and url resolves here because the other listImage requires size, so
    // the default target is 200 by 200.
    val options = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .centerCrop()
        .override(width, height)
    displayImage(
        context,
        url,
        options,
        this
    )
}

/**
 *
 * listTopRadiusImage
 *
 * @param context
 * @param url
 * @param topRadius
 * @param placeholder
 */
fun ImageView.listTopRadiusImage(
    context: Context,
    url: String,
    topRadius: Int,
    placeholder: Int = -1,
) {
    // Transformations run in the order given: CenterCrop first, so the top corners are rounded on
    // the cropped bitmap.
    val options = RequestOptions()
        .placeholder(placeholder)
        .transform(
            CenterCrop(), RoundedCornersTransformation(
                topRadius,
                0,
                RoundedCornersTransformation.CornerType.TOP
            )
        )
    displayImage(
        context,
        url,
        options,
        this
    )
}

/**
 * 设置圆角的图片
 *
 * @param context
 * @param url
 * @param placeholder
 * @param radius
 */
fun ImageView.radiusImage(
    context: Context,
    url: String,
    radius: Int,
    placeholder: Int = -1,
) {
    // Crops and then rounds, like the top-radius variant, but rounds all four corners with zero
    // margin.
    val options = RequestOptions()
        .placeholder(placeholder)
        .transform(
            CenterCrop(),
            RoundedCornersTransformation(
                radius,
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )
    displayImage(
        context,
        url,
        options,
        this
    )
}

/**
 * 设置圆角的图片
 *
 * @param context
 * @param url
 * @param placeholder
 * @param radius
 */
fun ImageView.radiusImage(
    context: Context,
    url: String,
    radius: Int,
    imageSize: Int,
    placeholder: Int = -1,
    error: Int = -1,
) {
    // override sets a square target, so an imageSize of 120 yields a 120 by 120 bitmap that
    // CenterCrop fills before its corners are rounded by radius.
    val options = RequestOptions()
        .placeholder(placeholder)
        .error(error)
        .transform(
            CenterCrop(),
            RoundedCornersTransformation(
                radius,
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        )
        .override(imageSize, imageSize)
    displayImage(
        context,
        url,
        options,
        this
    )
}
