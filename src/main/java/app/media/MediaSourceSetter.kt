package app.media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever

/** Hands a video source to the retriever or extractor that reads it. */
interface MediaSourceSetter {
    fun initializeRetriever(retriever: MediaMetadataRetriever?, source: Any?)

    fun initializeExtractor(extractor: MediaExtractor?, source: Any?)
}
