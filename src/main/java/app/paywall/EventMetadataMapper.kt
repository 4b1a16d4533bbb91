package app.paywall

import android.database.sqlite.SQLiteDatabase
import billing.PurchasesListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import events.EventCategory
import eventstore.EventDatabase
import eventstore.EventRecord
import eventstore.EventSnapshot
import transport.EventType

/**
 * The two fields take different meanings per interface: an event store and event type for apply, a
 * purchase callback and purchase for the purchase listener.
 */
class EventMetadataMapper(val first: Any?, val second: Any?) : PurchasesListener,
    EventDatabase.Function<SQLiteDatabase, List<EventRecord>> {

    override fun apply(db: SQLiteDatabase): List<EventRecord> {

        val events = first as EventDatabase
        // The requested type is loaded first, up to one batch; other priorities then fill whatever
        // room is left.
        val snapshots = events.loadEvents(db, second as EventType, events.config.getLoadBatchSize())
        for (type in EventCategory.values()) {
            if (type == second.getPriority()) {
                continue
            }

            // A batch size of 100 with 70 loaded leaves room for 30 from the next priority; once
            // full the loop stops.
            val limit = events.config.getLoadBatchSize() - snapshots.size
            if (limit <= 0) {
                break
            }

            snapshots.addAll(events.loadEvents(db, second.withPriority(type), limit))
        }

        val properties = HashMap<Long, MutableSet<EventDatabase.Metadata>>()
        // Builds a list of ids such as "event_id IN (3,7,9)"; an empty snapshot list yields
        // "event_id IN ()".
        val queryBuilder = StringBuilder("event_id IN (")
        for (i in snapshots.indices) {
            queryBuilder.append(snapshots[i].getId())
            if (i < snapshots.size - 1) {
                queryBuilder.append(',')
            }
        }

        queryBuilder.append(')')
        // Fills properties with metadata grouped by event id.
        EventDatabase.tryWithCursor(
            db.query(
                "event_metadata", arrayOf("event_id", "name", "value"),
                queryBuilder.toString(), null, null, null, null
            ), com.appsflyer.internal.a_2(properties, 1)
        )
        val snapshotsIterator = snapshots.listIterator()
        while (snapshotsIterator.hasNext()) {
            val snapshot = snapshotsIterator.next()
            // Events without metadata are kept unchanged.
            if (!properties.containsKey(
                    snapshot.getId()
                )
            ) {
                continue
            }

            val builder = snapshot.getEvent().toBuilder()
            for (p in properties[snapshot.getId()]!!) {
                builder.addMetadata(p.key, p.value)
            }

            // Replaces the snapshot in place so the order of the list is preserved.
            snapshotsIterator.set(
                EventSnapshot(
                    snapshot.getId(),
                    snapshot.getContext(), builder.build()
                )
            )
        }
        return snapshots
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult, purchaseList: List<Purchase>
    ) {
        second as Purchase?
        first as (Purchase?, Purchase?) -> Unit
        // Hands the callback the first subscription purchase, or null if none, together with the
        // remove-ads purchase passed in.
        first(purchaseList.firstOrNull(), second)
    }
}
