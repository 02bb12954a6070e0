package app.query;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.OperationCanceledException;

import x.b_2;
import x.k_2;

/**
 * Runs a {@link ContentResolver} query, reporting cancellation as {@link k_2}.
 */
public final class CursorQueries {
    /**
     * A null cancellation sends no signal to the resolver. Otherwise the object returned by b()
     * must be a CancellationSignal, or the cast throws.
     */
    public static Cursor query(ContentResolver resolver,
                               Uri uri,
                               String[] projection,
                               String selection,
                               String[] selectionArgs,
                               String sortOrder,
                               b_2 cancellation) {
        try  {
            return resolver.query(
                    uri,
                    projection,
                    selection,
                    selectionArgs,
                    sortOrder,
                    cancellation != null ? (CancellationSignal) cancellation.b() : null);
        } catch (Exception ex) {
            // Only cancellation is translated into k_2. Every other exception propagates
            // unchanged.
            if (ex instanceof OperationCanceledException) {
                throw new k_2();
            }

            // This compiles without a throws clause because the try body throws no checked
            // exceptions (precise rethrow).
            throw  ex;
        }
    }
}
