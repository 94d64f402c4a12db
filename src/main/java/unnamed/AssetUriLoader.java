package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.FileDescriptorAssetPathFetcher;
import com.bumptech.glide.load.data.StreamAssetPathFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

import android.content.res.AssetManager;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.InputStream;

public class AssetUriLoader<Data> implements ModelLoader {
    public final AssetManager assetManager;
    /**
     * Decides the Data type: each stripped asset path is passed here, and the fetcher built here
     * is the one returned.
     */
    public final AssetFetcherFactory<Data> fetcherFactory;

    /**
     * Turns an AssetManager and a path relative to the assets root into a fetcher of one data
     * type.
     */
    public interface AssetFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(AssetManager assetManager, String str);
    }

    public static class AssetFileDescriptorFactory implements ModelLoaderFactory<Uri, ParcelFileDescriptor>, AssetFetcherFactory<ParcelFileDescriptor> {
        public final AssetManager assetManager;

        public AssetFileDescriptorFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(AssetManager assetManager, String str) {
            return new FileDescriptorAssetPathFetcher(assetManager, str);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            // Passes itself as the fetcher factory, so the loader it builds makes
            // FileDescriptorAssetPathFetcher instances.
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public void teardown() {
        }
    }

    public static class AssetStreamFactory implements ModelLoaderFactory<Uri, InputStream>, AssetFetcherFactory<InputStream> {
        public final AssetManager assetManager;

        public AssetStreamFactory(AssetManager assetManager) {
            this.assetManager = assetManager;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(AssetManager assetManager, String str) {
            return new StreamAssetPathFetcher(assetManager, str);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiModelLoaderFactory) {
            return new AssetUriLoader<>(this.assetManager, this);
        }

        @Override
        public void teardown() {
        }
    }

    public AssetUriLoader(AssetManager assetManager, AssetFetcherFactory<Data> assetFetcherFactory) {
        this.assetManager = assetManager;
        this.fetcherFactory = assetFetcherFactory;
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty() && "android_asset".equals(uri.getPathSegments().get(0));
    }

    @Override
    public ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // 22 is the length of the "file:///android_asset/" prefix
        return new ModelLoader.LoadData<>(new ObjectKey(uri), this.fetcherFactory.buildFetcher(this.assetManager, uri.toString().substring(22)));
    }
}
