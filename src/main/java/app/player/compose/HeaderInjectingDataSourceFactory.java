package app.player.compose;

import androidx.media3.datasource.DataSource;

/**
 * DataSource.Factory for the app's direct streams: every source it makes is a
 * HeaderInjectingDataSource around a source of upstream, so Drive links are resolved on open.
 */
public final class HeaderInjectingDataSourceFactory implements DataSource.Factory {
    public final DataSource.Factory upstream;

    public HeaderInjectingDataSourceFactory(DataSource.Factory upstream) {
        this.upstream = upstream;
    }

    @Override
    public final DataSource createDataSource() {
        Object source = new HeaderInjectingDataSource(this.upstream.createDataSource());
        return (DataSource) source;
    }
}
