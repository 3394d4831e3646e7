/*
 * Adapts PictureSelector's image-loading interface to Coil: each load call is passed straight to
 * Coil's ImageView.load extension. The context arguments go unused, because load takes its loader
 * from the ImageView's own context. One shared instance is made lazily on first use.
 */
package engine

import android.content.Context
import android.widget.ImageView
import coil.load

/**
 * The gallery picker's image loader: PictureSelector draws its album and grid thumbnails through this, with Coil.
 */
class ImageEngine private constructor() : com.luck.picture.lib.engine.ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // This is the only overload that limits the decoded size; size(maxWidth, maxHeight) sets
        // Coil's target size for the request.
        imageView.load(url) { size(maxWidth, maxHeight) }
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        imageView.load(url)
    }

    /**
     * Left empty, so Coil requests keep running and the picker's pause and resume calls have no
     * effect.
     */
    override fun pauseRequests(context: Context) {}

    override fun resumeRequests(context: Context) {}

    companion object {
        /**
         * The default synchronized lazy builds the engine once, on first read, even under
         * concurrent reads. The private constructor makes this the only instance.
         */
        val instance: ImageEngine by lazy { ImageEngine() }
    }
}
