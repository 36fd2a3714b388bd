/*
 * Stores Treatment objects in the treatment table of a Room database and reads them back, as the
 * implementation of TreatmentDao. Writes go through three adapters built once in the constructor
 * (insert-or-replace, delete by id, update by id) and one shared DELETE statement, and each write
 * runs in a transaction that commits only if its statement finishes without throwing. Reads bind
 * key and langcode values, walk the cursor column by column and rebuild Treatment objects, turning
 * the six list-valued columns back from strings with the same five converter instances that
 * produced them on write. The suspend methods (those taking a Continuation) hand their work to
 * CoroutinesRoom.execute, the flow query re-runs whenever the treatment table changes, and
 * deleteAllTreatment blocks its caller instead. The bind positions, the column names read back and
 * the Treatment constructor argument order must stay in step with one another, or values land in
 * the wrong fields.
 */
package com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorrefen.common.model.ufo.KeyIngredient;
import com.dorrefen.common.model.ufo.MaskFeature;
import com.dorrefen.common.model.ufo.TreatmentPhase;
import com.dorrefen.common.model.ufo.UfoTreatmentStep;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.KeyIngredientConverters;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.MaskFeatureConverters;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.StepConverters;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.StringTypeConverter;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.TreatmenttPhaseConverters;
import com.dorrefen.foreoasianapp.commonresourcelib.global.data.db.entities.Treatment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements TreatmentDao against a single RoomDatabase; every method uses the __db passed to the
 * constructor together with the adapters and converters held in fields, so one instance serves all
 * callers of that database. The annotation silences unchecked and deprecation warnings raised by
 * the library calls below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TreatmentDao_Impl implements TreatmentDao {
  // Database that every statement and transaction in this class runs against; the adapters and the
  // shared delete statement are built on this same database, so the transactions opened in the
  // write methods cover their statements.
  private final RoomDatabase __db;

  // Converts both the barcode and the compatible_devices lists to and from the single string
  // stored in their columns; one instance serves both columns on the insert, update and all four
  // read paths, so the string it writes must be what it can read back.
  private final StringTypeConverter __stringTypeConverter = new StringTypeConverter();

  // Turns the key_ingredients list into its stored string on insert and update, and that string
  // back into a List of KeyIngredient when rows are read; when it returns null for a list, the
  // column is stored as SQL NULL.
  private final KeyIngredientConverters __keyIngredientConverters = new KeyIngredientConverters();

  // Handles the mask_features column in both directions, producing a List of MaskFeature on read;
  // like the other converters it is created with this DAO and shared by all of its methods.
  private final MaskFeatureConverters __maskFeatureConverters = new MaskFeatureConverters();

  // Handles the steps column, turning the stored string into a List of UfoTreatmentStep on read
  // and the list into a string on insert and update.
  private final StepConverters __stepConverters = new StepConverters();

  // Handles the treatment_phases column, turning the stored string into a List of TreatmentPhase
  // on read and back to a string on insert and update.
  private final TreatmenttPhaseConverters __treatmenttPhaseConverters = new TreatmenttPhaseConverters();

  // Writes one Treatment with INSERT OR REPLACE; its bind method fills 38 placeholders in the same
  // order as the column list in its query, so adding or moving a column means changing the query
  // text and the bind positions together.
  private final EntityInsertionAdapter<Treatment> __insertionAdapterOfTreatment;

  // Deletes by id alone; every other field of the passed Treatment is ignored, so any object
  // carrying the stored id removes that row.
  private final EntityDeletionOrUpdateAdapter<Treatment> __deletionAdapterOfTreatment;

  // Rewrites all 38 columns of the row whose id equals the passed object's id, binding 39 values
  // in total: 38 for the SET list and one more for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Treatment> __updateAdapterOfTreatment;

  // Parameterless DELETE shared across calls; acquire and release in deleteAllTreatment must be
  // paired so the same statement can be handed out again on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTreatment;

  // Builds the three entity adapters and the shared statement once per DAO, each tied to the given
  // database, so the write methods only bind values and execute.
  public TreatmentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery and bind are paired by position, placeholder n receiving the
    // value for the nth column named in the INSERT column list.
    this.__insertionAdapterOfTreatment = new EntityInsertionAdapter<Treatment>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE means a new row that clashes with an existing one on a uniqueness constraint
        // removes the old row and takes its place instead of raising an error, so inserting the
        // same key twice acts as an overwrite rather than a failure.
        return "INSERT OR REPLACE INTO `treatment` (`id`,`barcode`,`bg_music_file_name`,`color`,`compatible_devices`,`created`,`description`,`short_description`,`header`,`icon_checkbox_file_name`,`icon_mask_family_file_name`,`icon_selected_file_name`,`icon_unselected_file_name`,`image_mask_backgound_file_name`,`key`,`key_ingredients`,`langcode`,`mask_features`,`mask_image_1_file_name`,`mask_image_2_file_name`,`mask_image_3_file_name`,`product_id`,`sku`,`steps`,`store_link`,`subtitle`,`title`,`treatment_phases`,`updated`,`video_man_file_name`,`video_woman_file_name`,`startAudio`,`endAudio`,`installVideo`,`isSheetMask`,`maskId`,`isUsed`,`sort`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Treatment value) {
        // Each nullable string gets an explicit null check because bindString rejects null; a null
        // id is written as SQL NULL and the other string columns follow the same pattern.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // List fields are first flattened to one string by a converter; the converter's result,
        // not the list itself, decides between NULL and text, so a converter that maps some list
        // to null makes the column NULL.
        final String _tmp;
        _tmp = __stringTypeConverter.someObjectListToString(value.getBarcode());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getBg_music_file_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBg_music_file_name());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        // compatible_devices uses the same converter as barcode, so both columns share one string
        // format and both read back as List<String>.
        final String _tmp_1;
        _tmp_1 = __stringTypeConverter.someObjectListToString(value.getCompatible_devices());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getShort_description() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShort_description());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeader());
        }
        if (value.getIcon_checkbox_file_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIcon_checkbox_file_name());
        }
        if (value.getIcon_mask_family_file_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIcon_mask_family_file_name());
        }
        if (value.getIcon_selected_file_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIcon_selected_file_name());
        }
        if (value.getIcon_unselected_file_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIcon_unselected_file_name());
        }
        if (value.getImage_mask_backgound_file_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage_mask_backgound_file_name());
        }
        if (value.getKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKey());
        }
        // Position 16 holds the key ingredients as flattened by their converter; the read paths
        // reverse it with the same instance before building the Treatment.
        final String _tmp_2;
        _tmp_2 = __keyIngredientConverters.someObjectListToString(value.getKey_ingredients());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        if (value.getLangcode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLangcode());
        }
        // Position 18 holds the mask features string; a null result from the converter becomes SQL
        // NULL and is handed back to the converter as null on read.
        final String _tmp_3;
        _tmp_3 = __maskFeatureConverters.someObjectListToString(value.getMask_features());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        if (value.getMask_image_1_file_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMask_image_1_file_name());
        }
        if (value.getMask_image_2_file_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMask_image_2_file_name());
        }
        if (value.getMask_image_3_file_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMask_image_3_file_name());
        }
        if (value.getProduct_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProduct_id());
        }
        if (value.getSku() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSku());
        }
        // Position 24 holds the steps string produced by the step converter, read back as a List
        // of UfoTreatmentStep.
        final String _tmp_4;
        _tmp_4 = __stepConverters.someObjectListToString(value.getSteps());
        if (_tmp_4 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_4);
        }
        if (value.getStore_link() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStore_link());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubtitle());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTitle());
        }
        // Position 28 holds the treatment phases string; it is the last list-valued column in the
        // row.
        final String _tmp_5;
        _tmp_5 = __treatmenttPhaseConverters.someObjectListToString(value.getTreatment_phases());
        if (_tmp_5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_5);
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUpdated());
        }
        if (value.getVideo_man_file_name() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVideo_man_file_name());
        }
        if (value.getVideo_woman_file_name() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVideo_woman_file_name());
        }
        if (value.getStartAudio() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getStartAudio());
        }
        if (value.getEndAudio() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEndAudio());
        }
        if (value.getInstallVideo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getInstallVideo());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, the exact value
        // that getAllSheetMaskTreatments filters on with isSheetMask=1.
        final int _tmp_6;
        _tmp_6 = value.isSheetMask() ? 1 : 0;
        stmt.bindLong(35, _tmp_6);
        if (value.getMaskId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMaskId());
        }
        // isUsed and sort are primitive ints widened to long and bound with no null branch, so
        // these two columns receive a number on every insert; for example sort 3 is stored as 3.
        stmt.bindLong(37, value.isUsed());
        stmt.bindLong(38, value.getSort());
      }
    };
    // Delete adapter: handle() binds only the id and runs the DELETE; a Treatment whose id matches
    // no row removes nothing and raises no error.
    this.__deletionAdapterOfTreatment = new EntityDeletionOrUpdateAdapter<Treatment>(__db) {
      @Override
      protected String createQuery() {
        // Because only id is compared, two Treatment objects with the same id but different
        // content delete the same row.
        return "DELETE FROM `treatment` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Treatment value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so no row is deleted in that
        // case.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Update adapter: same 38 column bindings, in the same order, as the insert adapter, plus the
    // id once more as the 39th value for the WHERE clause.
    this.__updateAdapterOfTreatment = new EntityDeletionOrUpdateAdapter<Treatment>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its own changes; the
        // exception then leaves updateTreatment before setTransactionSuccessful, so the
        // transaction is rolled back. Since SET writes `id` from the same object that supplies the
        // WHERE value, the matched row keeps its id.
        return "UPDATE OR ABORT `treatment` SET `id` = ?,`barcode` = ?,`bg_music_file_name` = ?,`color` = ?,`compatible_devices` = ?,`created` = ?,`description` = ?,`short_description` = ?,`header` = ?,`icon_checkbox_file_name` = ?,`icon_mask_family_file_name` = ?,`icon_selected_file_name` = ?,`icon_unselected_file_name` = ?,`image_mask_backgound_file_name` = ?,`key` = ?,`key_ingredients` = ?,`langcode` = ?,`mask_features` = ?,`mask_image_1_file_name` = ?,`mask_image_2_file_name` = ?,`mask_image_3_file_name` = ?,`product_id` = ?,`sku` = ?,`steps` = ?,`store_link` = ?,`subtitle` = ?,`title` = ?,`treatment_phases` = ?,`updated` = ?,`video_man_file_name` = ?,`video_woman_file_name` = ?,`startAudio` = ?,`endAudio` = ?,`installVideo` = ?,`isSheetMask` = ?,`maskId` = ?,`isUsed` = ?,`sort` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Treatment value) {
        // Positions 1 to 38 follow the SET list exactly as the insert follows its column list; a
        // mismatch between the list and these positions would store values in the wrong columns.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // Same converter call as in the insert path, so an updated row reads back the same way an
        // inserted one does.
        final String _tmp;
        _tmp = __stringTypeConverter.someObjectListToString(value.getBarcode());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getBg_music_file_name() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBg_music_file_name());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        final String _tmp_1;
        _tmp_1 = __stringTypeConverter.someObjectListToString(value.getCompatible_devices());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        if (value.getCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDescription());
        }
        if (value.getShort_description() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getShort_description());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeader());
        }
        if (value.getIcon_checkbox_file_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getIcon_checkbox_file_name());
        }
        if (value.getIcon_mask_family_file_name() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIcon_mask_family_file_name());
        }
        if (value.getIcon_selected_file_name() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIcon_selected_file_name());
        }
        if (value.getIcon_unselected_file_name() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIcon_unselected_file_name());
        }
        if (value.getImage_mask_backgound_file_name() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage_mask_backgound_file_name());
        }
        if (value.getKey() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getKey());
        }
        final String _tmp_2;
        _tmp_2 = __keyIngredientConverters.someObjectListToString(value.getKey_ingredients());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        if (value.getLangcode() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLangcode());
        }
        final String _tmp_3;
        _tmp_3 = __maskFeatureConverters.someObjectListToString(value.getMask_features());
        if (_tmp_3 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_3);
        }
        if (value.getMask_image_1_file_name() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMask_image_1_file_name());
        }
        if (value.getMask_image_2_file_name() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getMask_image_2_file_name());
        }
        if (value.getMask_image_3_file_name() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMask_image_3_file_name());
        }
        if (value.getProduct_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getProduct_id());
        }
        if (value.getSku() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSku());
        }
        final String _tmp_4;
        _tmp_4 = __stepConverters.someObjectListToString(value.getSteps());
        if (_tmp_4 == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, _tmp_4);
        }
        if (value.getStore_link() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStore_link());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getSubtitle());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getTitle());
        }
        final String _tmp_5;
        _tmp_5 = __treatmenttPhaseConverters.someObjectListToString(value.getTreatment_phases());
        if (_tmp_5 == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp_5);
        }
        if (value.getUpdated() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUpdated());
        }
        if (value.getVideo_man_file_name() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getVideo_man_file_name());
        }
        if (value.getVideo_woman_file_name() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getVideo_woman_file_name());
        }
        if (value.getStartAudio() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getStartAudio());
        }
        if (value.getEndAudio() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEndAudio());
        }
        if (value.getInstallVideo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getInstallVideo());
        }
        // Same 1/0 encoding for isSheetMask as on insert, so rows written by either path are found
        // by the isSheetMask=1 query.
        final int _tmp_6;
        _tmp_6 = value.isSheetMask() ? 1 : 0;
        stmt.bindLong(35, _tmp_6);
        if (value.getMaskId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getMaskId());
        }
        // isUsed and sort are bound as numbers here too; there is no way for this update to set
        // them to NULL.
        stmt.bindLong(37, value.isUsed());
        stmt.bindLong(38, value.getSort());
        // Placeholder 39 is the value for WHERE `id` = ?; it comes from the same getId() as
        // position 1, so the row is located by the object's current id. A null id matches no row
        // and the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getId());
        }
      }
    };
    // Shared statement that empties the table; it has no placeholders, so nothing is bound between
    // acquire and execute.
    this.__preparedStmtOfDeleteAllTreatment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names are case-insensitive, so Treatment here names the same table as
        // `treatment` in the other statements; with no WHERE clause every row, whatever its
        // langcode, is removed.
        final String _query = "DELETE FROM Treatment";
        return _query;
      }
    };
  }

  // Inserts or replaces a single Treatment as a suspend call, resuming the caller with Unit once
  // the transaction has ended.
  @Override
  public Object insertAll(final Treatment treatment,
      final Continuation<? super Unit> continuation) {
    // The true flag tells CoroutinesRoom the work is a write transaction, so the Callable runs off
    // the calling coroutine's thread on the executor Room uses for transactions.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, mark successful, end: if insert throws, setTransactionSuccessful is skipped and
        // endTransaction in finally rolls the insert back before the exception reaches the caller.
        __db.beginTransaction();
        try {
          // insert() binds this Treatment through the adapter's bind method above and executes the
          // INSERT OR REPLACE.
          __insertionAdapterOfTreatment.insert(treatment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction runs whether or not the insert succeeded; without it the database would
          // stay inside an open transaction that later writes would join.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend delete of the row whose id matches the given Treatment, using the same begin, mark
  // successful, end pattern as insertAll.
  @Override
  public Object deleteTreatment(final Treatment treatment,
      final Continuation<? super Unit> continuation) {
    // Run as a transaction, like the other suspend writes, so the delete either completes and
    // commits or is rolled back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle() runs the DELETE for this object and returns the number of affected rows,
          // which is discarded; a missing row is not treated as an error.
          __deletionAdapterOfTreatment.handle(treatment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Suspend update that overwrites every column of the row with the matching id; if no row has
  // that id, nothing is written, unlike insertAll which would add it.
  @Override
  public Object updateTreatment(final Treatment treatment,
      final Continuation<? super Unit> continuation) {
    // Same transaction wrapping as insertAll, so a failing update leaves the stored row as it was.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned count of updated rows is ignored, so a caller cannot learn from this
          // method whether the id existed.
          __updateAdapterOfTreatment.handle(treatment);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Removes every treatment row on the calling thread; unlike the other write methods it is not a
  // suspend call, so the caller must choose a thread where blocking database work is allowed.
  @Override
  public void deleteAllTreatment() {
    // Room throws here when the call is made inside a suspending transaction, since this blocking
    // method is not coordinated with that coroutine transaction.
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared holder and given back in the outer finally, so it is
    // released even if the transaction or the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTreatment.acquire();
    try {
      // The transaction sits inside the statement's try block, so a failure in beginTransaction
      // still releases the statement.
      __db.beginTransaction();
      try {
        // executeUpdateDelete runs the DELETE and returns the number of removed rows, which is
        // discarded; on an empty table it removes 0 rows without error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets the next deleteAllTreatment call reuse it.
      __preparedStmtOfDeleteAllTreatment.release(_stmt);
    }
  }

  // Returns a Flow that emits the first row matching key and langcode, or null, and emits again
  // after each change to the treatment table, including changes made through this DAO's insert,
  // update and delete methods.
  @Override
  public Flow<Treatment> getTreatmentFlowByKey(final String key, final String langcode) {
    // Both values are bound as parameters rather than spliced into the SQL text, so whatever
    // characters key or langcode contain are compared literally.
    final String _sql = "SELECT * FROM treatment WHERE `key` = ? and  langcode=?";
    // Acquires a pooled query object sized for 2 arguments; bind positions are 1-based, key at 1
    // and langcode at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null key is bound as NULL; because `key` = NULL is never true, the flow then emits null
    // even when rows exist.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    // Same null handling for langcode: passing null matches no row.
    _argIndex = 2;
    if (langcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langcode);
    }
    // false means the read is not wrapped in a transaction; the table array names what Room
    // watches, so a write to treatment re-runs call() and the new result is emitted. Every re-run
    // reuses the bound _statement, so it cannot be released after one query.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"treatment"}, new Callable<Treatment>() {
      @Override
      public Treatment call() throws Exception {
        // Runs the bound query; false asks for no copied cursor and null passes no cancellation
        // signal, so the cursor is open until the finally below closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if
          // the result lacks any of the 38 names, so a column renamed in the table without
          // changing these strings fails at read time.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBgMusicFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_music_file_name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCompatibleDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_devices");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfIconCheckboxFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_checkbox_file_name");
          final int _cursorIndexOfIconMaskFamilyFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_mask_family_file_name");
          final int _cursorIndexOfIconSelectedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_selected_file_name");
          final int _cursorIndexOfIconUnselectedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_unselected_file_name");
          final int _cursorIndexOfImageMaskBackgoundFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mask_backgound_file_name");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfKeyIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "key_ingredients");
          final int _cursorIndexOfLangcode = CursorUtil.getColumnIndexOrThrow(_cursor, "langcode");
          final int _cursorIndexOfMaskFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_features");
          final int _cursorIndexOfMaskImage1FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_1_file_name");
          final int _cursorIndexOfMaskImage2FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_2_file_name");
          final int _cursorIndexOfMaskImage3FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_3_file_name");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "store_link");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTreatmentPhases = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_phases");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfVideoManFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_man_file_name");
          final int _cursorIndexOfVideoWomanFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_woman_file_name");
          final int _cursorIndexOfStartAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "startAudio");
          final int _cursorIndexOfEndAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "endAudio");
          final int _cursorIndexOfInstallVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "installVideo");
          final int _cursorIndexOfIsSheetMask = CursorUtil.getColumnIndexOrThrow(_cursor, "isSheetMask");
          final int _cursorIndexOfMaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "maskId");
          final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // Assigned exactly once on each branch below, row found or not, which the final
          // declaration requires.
          final Treatment _result;
          // Only the first row is read; if several rows share this key and langcode, the query has
          // no ORDER BY, so SQLite decides which comes first and the others are ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            // Each list column is read as text, or null for SQL NULL, and handed to its converter;
            // what the converter returns for null decides whether the Treatment gets null or a
            // list.
            final List<String> _tmpBarcode;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBarcode);
            }
            // Reverses the conversion made at bind position 2, using the same converter instance
            // that wrote it.
            _tmpBarcode = __stringTypeConverter.stringToSomeObjectList(_tmp);
            final String _tmpBg_music_file_name;
            if (_cursor.isNull(_cursorIndexOfBgMusicFileName)) {
              _tmpBg_music_file_name = null;
            } else {
              _tmpBg_music_file_name = _cursor.getString(_cursorIndexOfBgMusicFileName);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final List<String> _tmpCompatible_devices;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompatibleDevices)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompatibleDevices);
            }
            _tmpCompatible_devices = __stringTypeConverter.stringToSomeObjectList(_tmp_1);
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShort_description;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShort_description = null;
            } else {
              _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpIcon_checkbox_file_name;
            if (_cursor.isNull(_cursorIndexOfIconCheckboxFileName)) {
              _tmpIcon_checkbox_file_name = null;
            } else {
              _tmpIcon_checkbox_file_name = _cursor.getString(_cursorIndexOfIconCheckboxFileName);
            }
            final String _tmpIcon_mask_family_file_name;
            if (_cursor.isNull(_cursorIndexOfIconMaskFamilyFileName)) {
              _tmpIcon_mask_family_file_name = null;
            } else {
              _tmpIcon_mask_family_file_name = _cursor.getString(_cursorIndexOfIconMaskFamilyFileName);
            }
            final String _tmpIcon_selected_file_name;
            if (_cursor.isNull(_cursorIndexOfIconSelectedFileName)) {
              _tmpIcon_selected_file_name = null;
            } else {
              _tmpIcon_selected_file_name = _cursor.getString(_cursorIndexOfIconSelectedFileName);
            }
            final String _tmpIcon_unselected_file_name;
            if (_cursor.isNull(_cursorIndexOfIconUnselectedFileName)) {
              _tmpIcon_unselected_file_name = null;
            } else {
              _tmpIcon_unselected_file_name = _cursor.getString(_cursorIndexOfIconUnselectedFileName);
            }
            final String _tmpImage_mask_backgound_file_name;
            if (_cursor.isNull(_cursorIndexOfImageMaskBackgoundFileName)) {
              _tmpImage_mask_backgound_file_name = null;
            } else {
              _tmpImage_mask_backgound_file_name = _cursor.getString(_cursorIndexOfImageMaskBackgoundFileName);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final List<KeyIngredient> _tmpKey_ingredients;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfKeyIngredients)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfKeyIngredients);
            }
            _tmpKey_ingredients = __keyIngredientConverters.stringToSomeObjectList(_tmp_2);
            final String _tmpLangcode;
            if (_cursor.isNull(_cursorIndexOfLangcode)) {
              _tmpLangcode = null;
            } else {
              _tmpLangcode = _cursor.getString(_cursorIndexOfLangcode);
            }
            final List<MaskFeature> _tmpMask_features;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMaskFeatures)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMaskFeatures);
            }
            _tmpMask_features = __maskFeatureConverters.stringToSomeObjectList(_tmp_3);
            final String _tmpMask_image_1_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage1FileName)) {
              _tmpMask_image_1_file_name = null;
            } else {
              _tmpMask_image_1_file_name = _cursor.getString(_cursorIndexOfMaskImage1FileName);
            }
            final String _tmpMask_image_2_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage2FileName)) {
              _tmpMask_image_2_file_name = null;
            } else {
              _tmpMask_image_2_file_name = _cursor.getString(_cursorIndexOfMaskImage2FileName);
            }
            final String _tmpMask_image_3_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage3FileName)) {
              _tmpMask_image_3_file_name = null;
            } else {
              _tmpMask_image_3_file_name = _cursor.getString(_cursorIndexOfMaskImage3FileName);
            }
            final String _tmpProduct_id;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProduct_id = null;
            } else {
              _tmpProduct_id = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final List<UfoTreatmentStep> _tmpSteps;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSteps)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSteps);
            }
            _tmpSteps = __stepConverters.stringToSomeObjectList(_tmp_4);
            final String _tmpStore_link;
            if (_cursor.isNull(_cursorIndexOfStoreLink)) {
              _tmpStore_link = null;
            } else {
              _tmpStore_link = _cursor.getString(_cursorIndexOfStoreLink);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<TreatmentPhase> _tmpTreatment_phases;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTreatmentPhases)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTreatmentPhases);
            }
            _tmpTreatment_phases = __treatmenttPhaseConverters.stringToSomeObjectList(_tmp_5);
            final String _tmpUpdated;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmpUpdated = null;
            } else {
              _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            }
            final String _tmpVideo_man_file_name;
            if (_cursor.isNull(_cursorIndexOfVideoManFileName)) {
              _tmpVideo_man_file_name = null;
            } else {
              _tmpVideo_man_file_name = _cursor.getString(_cursorIndexOfVideoManFileName);
            }
            final String _tmpVideo_woman_file_name;
            if (_cursor.isNull(_cursorIndexOfVideoWomanFileName)) {
              _tmpVideo_woman_file_name = null;
            } else {
              _tmpVideo_woman_file_name = _cursor.getString(_cursorIndexOfVideoWomanFileName);
            }
            final String _tmpStartAudio;
            if (_cursor.isNull(_cursorIndexOfStartAudio)) {
              _tmpStartAudio = null;
            } else {
              _tmpStartAudio = _cursor.getString(_cursorIndexOfStartAudio);
            }
            final String _tmpEndAudio;
            if (_cursor.isNull(_cursorIndexOfEndAudio)) {
              _tmpEndAudio = null;
            } else {
              _tmpEndAudio = _cursor.getString(_cursorIndexOfEndAudio);
            }
            final String _tmpInstallVideo;
            if (_cursor.isNull(_cursorIndexOfInstallVideo)) {
              _tmpInstallVideo = null;
            } else {
              _tmpInstallVideo = _cursor.getString(_cursorIndexOfInstallVideo);
            }
            // isSheetMask is read as an int and any nonzero value counts as true; a stored 1 gives
            // true and a stored 0 gives false.
            final boolean _tmpIsSheetMask;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSheetMask);
            _tmpIsSheetMask = _tmp_6 != 0;
            final String _tmpMaskId;
            if (_cursor.isNull(_cursorIndexOfMaskId)) {
              _tmpMaskId = null;
            } else {
              _tmpMaskId = _cursor.getString(_cursorIndexOfMaskId);
            }
            // isUsed and sort are read with getInt and no null check, matching the number bound
            // for them on every write.
            final int _tmpIsUsed;
            _tmpIsUsed = _cursor.getInt(_cursorIndexOfIsUsed);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            // Arguments follow the Treatment constructor's order, which is the same column order
            // the insert uses; since most of them are Strings, swapping two here would compile and
            // put the values in the wrong fields.
            _result = new Treatment(_tmpId,_tmpBarcode,_tmpBg_music_file_name,_tmpColor,_tmpCompatible_devices,_tmpCreated,_tmpDescription,_tmpShort_description,_tmpHeader,_tmpIcon_checkbox_file_name,_tmpIcon_mask_family_file_name,_tmpIcon_selected_file_name,_tmpIcon_unselected_file_name,_tmpImage_mask_backgound_file_name,_tmpKey,_tmpKey_ingredients,_tmpLangcode,_tmpMask_features,_tmpMask_image_1_file_name,_tmpMask_image_2_file_name,_tmpMask_image_3_file_name,_tmpProduct_id,_tmpSku,_tmpSteps,_tmpStore_link,_tmpSubtitle,_tmpTitle,_tmpTreatment_phases,_tmpUpdated,_tmpVideo_man_file_name,_tmpVideo_woman_file_name,_tmpStartAudio,_tmpEndAudio,_tmpInstallVideo,_tmpIsSheetMask,_tmpMaskId,_tmpIsUsed,_tmpSort);
          } else {
            // No row matched, so the flow emits null for this run.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, whether it found a row or threw, so each re-run
          // holds a cursor only while it reads.
          _cursor.close();
        }
      }

      // The bound query outlives any single emission, so it is released back to Room only when
      // this Callable is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend one-shot lookup of the first row with this key and langcode, resuming with that
  // Treatment or null; unlike getTreatmentFlowByKey it does not watch for later changes.
  @Override
  public Object getTreatmentByKey(final String key, final String langcode,
      final Continuation<? super Treatment> continuation) {
    final String _sql = "SELECT * FROM treatment WHERE `key` = ? and langcode=?";
    // Two arguments again, bound in the same order as in the flow query: key first, then langcode,
    // with NULL for a null value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (langcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langcode);
    }
    // The signal is handed to CoroutinesRoom.execute, which cancels it if the calling coroutine is
    // cancelled before the work finishes.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false runs this as a plain read, not as a transaction, and the Callable's return value
    // resumes the caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Treatment>() {
      @Override
      public Treatment call() throws Exception {
        // The cursor comes straight from the bound query; the finally block below is the only
        // place it is closed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBgMusicFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_music_file_name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCompatibleDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_devices");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfIconCheckboxFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_checkbox_file_name");
          final int _cursorIndexOfIconMaskFamilyFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_mask_family_file_name");
          final int _cursorIndexOfIconSelectedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_selected_file_name");
          final int _cursorIndexOfIconUnselectedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_unselected_file_name");
          final int _cursorIndexOfImageMaskBackgoundFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mask_backgound_file_name");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfKeyIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "key_ingredients");
          final int _cursorIndexOfLangcode = CursorUtil.getColumnIndexOrThrow(_cursor, "langcode");
          final int _cursorIndexOfMaskFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_features");
          final int _cursorIndexOfMaskImage1FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_1_file_name");
          final int _cursorIndexOfMaskImage2FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_2_file_name");
          final int _cursorIndexOfMaskImage3FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_3_file_name");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "store_link");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTreatmentPhases = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_phases");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfVideoManFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_man_file_name");
          final int _cursorIndexOfVideoWomanFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_woman_file_name");
          final int _cursorIndexOfStartAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "startAudio");
          final int _cursorIndexOfEndAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "endAudio");
          final int _cursorIndexOfInstallVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "installVideo");
          final int _cursorIndexOfIsSheetMask = CursorUtil.getColumnIndexOrThrow(_cursor, "isSheetMask");
          final int _cursorIndexOfMaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "maskId");
          final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final Treatment _result;
          // As in the flow version, only the first matching row is turned into a Treatment;
          // further rows are skipped.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<String> _tmpBarcode;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBarcode);
            }
            // Barcode text is handed to the shared string converter, which yields the List<String>
            // passed to the constructor.
            _tmpBarcode = __stringTypeConverter.stringToSomeObjectList(_tmp);
            final String _tmpBg_music_file_name;
            if (_cursor.isNull(_cursorIndexOfBgMusicFileName)) {
              _tmpBg_music_file_name = null;
            } else {
              _tmpBg_music_file_name = _cursor.getString(_cursorIndexOfBgMusicFileName);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final List<String> _tmpCompatible_devices;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompatibleDevices)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompatibleDevices);
            }
            _tmpCompatible_devices = __stringTypeConverter.stringToSomeObjectList(_tmp_1);
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShort_description;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShort_description = null;
            } else {
              _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpIcon_checkbox_file_name;
            if (_cursor.isNull(_cursorIndexOfIconCheckboxFileName)) {
              _tmpIcon_checkbox_file_name = null;
            } else {
              _tmpIcon_checkbox_file_name = _cursor.getString(_cursorIndexOfIconCheckboxFileName);
            }
            final String _tmpIcon_mask_family_file_name;
            if (_cursor.isNull(_cursorIndexOfIconMaskFamilyFileName)) {
              _tmpIcon_mask_family_file_name = null;
            } else {
              _tmpIcon_mask_family_file_name = _cursor.getString(_cursorIndexOfIconMaskFamilyFileName);
            }
            final String _tmpIcon_selected_file_name;
            if (_cursor.isNull(_cursorIndexOfIconSelectedFileName)) {
              _tmpIcon_selected_file_name = null;
            } else {
              _tmpIcon_selected_file_name = _cursor.getString(_cursorIndexOfIconSelectedFileName);
            }
            final String _tmpIcon_unselected_file_name;
            if (_cursor.isNull(_cursorIndexOfIconUnselectedFileName)) {
              _tmpIcon_unselected_file_name = null;
            } else {
              _tmpIcon_unselected_file_name = _cursor.getString(_cursorIndexOfIconUnselectedFileName);
            }
            final String _tmpImage_mask_backgound_file_name;
            if (_cursor.isNull(_cursorIndexOfImageMaskBackgoundFileName)) {
              _tmpImage_mask_backgound_file_name = null;
            } else {
              _tmpImage_mask_backgound_file_name = _cursor.getString(_cursorIndexOfImageMaskBackgoundFileName);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final List<KeyIngredient> _tmpKey_ingredients;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfKeyIngredients)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfKeyIngredients);
            }
            _tmpKey_ingredients = __keyIngredientConverters.stringToSomeObjectList(_tmp_2);
            final String _tmpLangcode;
            if (_cursor.isNull(_cursorIndexOfLangcode)) {
              _tmpLangcode = null;
            } else {
              _tmpLangcode = _cursor.getString(_cursorIndexOfLangcode);
            }
            final List<MaskFeature> _tmpMask_features;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMaskFeatures)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMaskFeatures);
            }
            _tmpMask_features = __maskFeatureConverters.stringToSomeObjectList(_tmp_3);
            final String _tmpMask_image_1_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage1FileName)) {
              _tmpMask_image_1_file_name = null;
            } else {
              _tmpMask_image_1_file_name = _cursor.getString(_cursorIndexOfMaskImage1FileName);
            }
            final String _tmpMask_image_2_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage2FileName)) {
              _tmpMask_image_2_file_name = null;
            } else {
              _tmpMask_image_2_file_name = _cursor.getString(_cursorIndexOfMaskImage2FileName);
            }
            final String _tmpMask_image_3_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage3FileName)) {
              _tmpMask_image_3_file_name = null;
            } else {
              _tmpMask_image_3_file_name = _cursor.getString(_cursorIndexOfMaskImage3FileName);
            }
            final String _tmpProduct_id;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProduct_id = null;
            } else {
              _tmpProduct_id = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final List<UfoTreatmentStep> _tmpSteps;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSteps)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSteps);
            }
            _tmpSteps = __stepConverters.stringToSomeObjectList(_tmp_4);
            final String _tmpStore_link;
            if (_cursor.isNull(_cursorIndexOfStoreLink)) {
              _tmpStore_link = null;
            } else {
              _tmpStore_link = _cursor.getString(_cursorIndexOfStoreLink);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<TreatmentPhase> _tmpTreatment_phases;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTreatmentPhases)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTreatmentPhases);
            }
            _tmpTreatment_phases = __treatmenttPhaseConverters.stringToSomeObjectList(_tmp_5);
            final String _tmpUpdated;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmpUpdated = null;
            } else {
              _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            }
            final String _tmpVideo_man_file_name;
            if (_cursor.isNull(_cursorIndexOfVideoManFileName)) {
              _tmpVideo_man_file_name = null;
            } else {
              _tmpVideo_man_file_name = _cursor.getString(_cursorIndexOfVideoManFileName);
            }
            final String _tmpVideo_woman_file_name;
            if (_cursor.isNull(_cursorIndexOfVideoWomanFileName)) {
              _tmpVideo_woman_file_name = null;
            } else {
              _tmpVideo_woman_file_name = _cursor.getString(_cursorIndexOfVideoWomanFileName);
            }
            final String _tmpStartAudio;
            if (_cursor.isNull(_cursorIndexOfStartAudio)) {
              _tmpStartAudio = null;
            } else {
              _tmpStartAudio = _cursor.getString(_cursorIndexOfStartAudio);
            }
            final String _tmpEndAudio;
            if (_cursor.isNull(_cursorIndexOfEndAudio)) {
              _tmpEndAudio = null;
            } else {
              _tmpEndAudio = _cursor.getString(_cursorIndexOfEndAudio);
            }
            final String _tmpInstallVideo;
            if (_cursor.isNull(_cursorIndexOfInstallVideo)) {
              _tmpInstallVideo = null;
            } else {
              _tmpInstallVideo = _cursor.getString(_cursorIndexOfInstallVideo);
            }
            // Reads the 1/0 integer written at bind position 35; nonzero becomes true.
            final boolean _tmpIsSheetMask;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSheetMask);
            _tmpIsSheetMask = _tmp_6 != 0;
            final String _tmpMaskId;
            if (_cursor.isNull(_cursorIndexOfMaskId)) {
              _tmpMaskId = null;
            } else {
              _tmpMaskId = _cursor.getString(_cursorIndexOfMaskId);
            }
            final int _tmpIsUsed;
            _tmpIsUsed = _cursor.getInt(_cursorIndexOfIsUsed);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            // Rebuilds the Treatment in the constructor's argument order, mirroring the insert's
            // column order.
            _result = new Treatment(_tmpId,_tmpBarcode,_tmpBg_music_file_name,_tmpColor,_tmpCompatible_devices,_tmpCreated,_tmpDescription,_tmpShort_description,_tmpHeader,_tmpIcon_checkbox_file_name,_tmpIcon_mask_family_file_name,_tmpIcon_selected_file_name,_tmpIcon_unselected_file_name,_tmpImage_mask_backgound_file_name,_tmpKey,_tmpKey_ingredients,_tmpLangcode,_tmpMask_features,_tmpMask_image_1_file_name,_tmpMask_image_2_file_name,_tmpMask_image_3_file_name,_tmpProduct_id,_tmpSku,_tmpSteps,_tmpStore_link,_tmpSubtitle,_tmpTitle,_tmpTreatment_phases,_tmpUpdated,_tmpVideo_man_file_name,_tmpVideo_woman_file_name,_tmpStartAudio,_tmpEndAudio,_tmpInstallVideo,_tmpIsSheetMask,_tmpMaskId,_tmpIsUsed,_tmpSort);
          } else {
            // No matching row: the suspend call resumes with null, so callers must handle a
            // missing treatment.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released right after its single run, unlike the flow query, so _statement
          // must not be used once this method has returned.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Suspend read of every treatment with the given langcode, resuming with a list in cursor order;
  // with no matching rows, or with a null langcode, the list is empty rather than null.
  @Override
  public Object getAllTreatments(final String langcode,
      final Continuation<? super List<Treatment>> continuation) {
    // There is no ORDER BY, so the sort column does not affect the order returned; callers needing
    // an order must sort the list themselves.
    final String _sql = "SELECT * FROM treatment WHERE langcode=?";
    // One argument, the langcode at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (langcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langcode);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The same read-only execute call as getTreatmentByKey, but the Callable builds a list instead
    // of a single object.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Treatment>>() {
      @Override
      public List<Treatment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBgMusicFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_music_file_name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCompatibleDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_devices");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfIconCheckboxFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_checkbox_file_name");
          final int _cursorIndexOfIconMaskFamilyFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_mask_family_file_name");
          final int _cursorIndexOfIconSelectedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_selected_file_name");
          final int _cursorIndexOfIconUnselectedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_unselected_file_name");
          final int _cursorIndexOfImageMaskBackgoundFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mask_backgound_file_name");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfKeyIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "key_ingredients");
          final int _cursorIndexOfLangcode = CursorUtil.getColumnIndexOrThrow(_cursor, "langcode");
          final int _cursorIndexOfMaskFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_features");
          final int _cursorIndexOfMaskImage1FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_1_file_name");
          final int _cursorIndexOfMaskImage2FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_2_file_name");
          final int _cursorIndexOfMaskImage3FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_3_file_name");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "store_link");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTreatmentPhases = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_phases");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfVideoManFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_man_file_name");
          final int _cursorIndexOfVideoWomanFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_woman_file_name");
          final int _cursorIndexOfStartAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "startAudio");
          final int _cursorIndexOfEndAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "endAudio");
          final int _cursorIndexOfInstallVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "installVideo");
          final int _cursorIndexOfIsSheetMask = CursorUtil.getColumnIndexOrThrow(_cursor, "isSheetMask");
          final int _cursorIndexOfMaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "maskId");
          final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // The list is presized to the cursor's row count; for example 12 matching rows give an
          // initial capacity of 12, so add() does not need to grow it.
          final List<Treatment> _result = new ArrayList<Treatment>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once,
          // including the first; an empty cursor skips the loop and leaves the list empty.
          while(_cursor.moveToNext()) {
            final Treatment _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<String> _tmpBarcode;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBarcode);
            }
            // Converts the barcode text of the current row; a fresh list is produced for each row.
            _tmpBarcode = __stringTypeConverter.stringToSomeObjectList(_tmp);
            final String _tmpBg_music_file_name;
            if (_cursor.isNull(_cursorIndexOfBgMusicFileName)) {
              _tmpBg_music_file_name = null;
            } else {
              _tmpBg_music_file_name = _cursor.getString(_cursorIndexOfBgMusicFileName);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final List<String> _tmpCompatible_devices;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompatibleDevices)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompatibleDevices);
            }
            _tmpCompatible_devices = __stringTypeConverter.stringToSomeObjectList(_tmp_1);
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShort_description;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShort_description = null;
            } else {
              _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpIcon_checkbox_file_name;
            if (_cursor.isNull(_cursorIndexOfIconCheckboxFileName)) {
              _tmpIcon_checkbox_file_name = null;
            } else {
              _tmpIcon_checkbox_file_name = _cursor.getString(_cursorIndexOfIconCheckboxFileName);
            }
            final String _tmpIcon_mask_family_file_name;
            if (_cursor.isNull(_cursorIndexOfIconMaskFamilyFileName)) {
              _tmpIcon_mask_family_file_name = null;
            } else {
              _tmpIcon_mask_family_file_name = _cursor.getString(_cursorIndexOfIconMaskFamilyFileName);
            }
            final String _tmpIcon_selected_file_name;
            if (_cursor.isNull(_cursorIndexOfIconSelectedFileName)) {
              _tmpIcon_selected_file_name = null;
            } else {
              _tmpIcon_selected_file_name = _cursor.getString(_cursorIndexOfIconSelectedFileName);
            }
            final String _tmpIcon_unselected_file_name;
            if (_cursor.isNull(_cursorIndexOfIconUnselectedFileName)) {
              _tmpIcon_unselected_file_name = null;
            } else {
              _tmpIcon_unselected_file_name = _cursor.getString(_cursorIndexOfIconUnselectedFileName);
            }
            final String _tmpImage_mask_backgound_file_name;
            if (_cursor.isNull(_cursorIndexOfImageMaskBackgoundFileName)) {
              _tmpImage_mask_backgound_file_name = null;
            } else {
              _tmpImage_mask_backgound_file_name = _cursor.getString(_cursorIndexOfImageMaskBackgoundFileName);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final List<KeyIngredient> _tmpKey_ingredients;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfKeyIngredients)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfKeyIngredients);
            }
            _tmpKey_ingredients = __keyIngredientConverters.stringToSomeObjectList(_tmp_2);
            final String _tmpLangcode;
            if (_cursor.isNull(_cursorIndexOfLangcode)) {
              _tmpLangcode = null;
            } else {
              _tmpLangcode = _cursor.getString(_cursorIndexOfLangcode);
            }
            final List<MaskFeature> _tmpMask_features;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMaskFeatures)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMaskFeatures);
            }
            _tmpMask_features = __maskFeatureConverters.stringToSomeObjectList(_tmp_3);
            final String _tmpMask_image_1_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage1FileName)) {
              _tmpMask_image_1_file_name = null;
            } else {
              _tmpMask_image_1_file_name = _cursor.getString(_cursorIndexOfMaskImage1FileName);
            }
            final String _tmpMask_image_2_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage2FileName)) {
              _tmpMask_image_2_file_name = null;
            } else {
              _tmpMask_image_2_file_name = _cursor.getString(_cursorIndexOfMaskImage2FileName);
            }
            final String _tmpMask_image_3_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage3FileName)) {
              _tmpMask_image_3_file_name = null;
            } else {
              _tmpMask_image_3_file_name = _cursor.getString(_cursorIndexOfMaskImage3FileName);
            }
            final String _tmpProduct_id;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProduct_id = null;
            } else {
              _tmpProduct_id = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final List<UfoTreatmentStep> _tmpSteps;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSteps)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSteps);
            }
            _tmpSteps = __stepConverters.stringToSomeObjectList(_tmp_4);
            final String _tmpStore_link;
            if (_cursor.isNull(_cursorIndexOfStoreLink)) {
              _tmpStore_link = null;
            } else {
              _tmpStore_link = _cursor.getString(_cursorIndexOfStoreLink);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<TreatmentPhase> _tmpTreatment_phases;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTreatmentPhases)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTreatmentPhases);
            }
            _tmpTreatment_phases = __treatmenttPhaseConverters.stringToSomeObjectList(_tmp_5);
            final String _tmpUpdated;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmpUpdated = null;
            } else {
              _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            }
            final String _tmpVideo_man_file_name;
            if (_cursor.isNull(_cursorIndexOfVideoManFileName)) {
              _tmpVideo_man_file_name = null;
            } else {
              _tmpVideo_man_file_name = _cursor.getString(_cursorIndexOfVideoManFileName);
            }
            final String _tmpVideo_woman_file_name;
            if (_cursor.isNull(_cursorIndexOfVideoWomanFileName)) {
              _tmpVideo_woman_file_name = null;
            } else {
              _tmpVideo_woman_file_name = _cursor.getString(_cursorIndexOfVideoWomanFileName);
            }
            final String _tmpStartAudio;
            if (_cursor.isNull(_cursorIndexOfStartAudio)) {
              _tmpStartAudio = null;
            } else {
              _tmpStartAudio = _cursor.getString(_cursorIndexOfStartAudio);
            }
            final String _tmpEndAudio;
            if (_cursor.isNull(_cursorIndexOfEndAudio)) {
              _tmpEndAudio = null;
            } else {
              _tmpEndAudio = _cursor.getString(_cursorIndexOfEndAudio);
            }
            final String _tmpInstallVideo;
            if (_cursor.isNull(_cursorIndexOfInstallVideo)) {
              _tmpInstallVideo = null;
            } else {
              _tmpInstallVideo = _cursor.getString(_cursorIndexOfInstallVideo);
            }
            final boolean _tmpIsSheetMask;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSheetMask);
            // Nonzero means true, the inverse of the 1/0 encoding used when binding.
            _tmpIsSheetMask = _tmp_6 != 0;
            final String _tmpMaskId;
            if (_cursor.isNull(_cursorIndexOfMaskId)) {
              _tmpMaskId = null;
            } else {
              _tmpMaskId = _cursor.getString(_cursorIndexOfMaskId);
            }
            final int _tmpIsUsed;
            _tmpIsUsed = _cursor.getInt(_cursorIndexOfIsUsed);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            // One Treatment per row, built with the same argument order as the single-row readers.
            _item = new Treatment(_tmpId,_tmpBarcode,_tmpBg_music_file_name,_tmpColor,_tmpCompatible_devices,_tmpCreated,_tmpDescription,_tmpShort_description,_tmpHeader,_tmpIcon_checkbox_file_name,_tmpIcon_mask_family_file_name,_tmpIcon_selected_file_name,_tmpIcon_unselected_file_name,_tmpImage_mask_backgound_file_name,_tmpKey,_tmpKey_ingredients,_tmpLangcode,_tmpMask_features,_tmpMask_image_1_file_name,_tmpMask_image_2_file_name,_tmpMask_image_3_file_name,_tmpProduct_id,_tmpSku,_tmpSteps,_tmpStore_link,_tmpSubtitle,_tmpTitle,_tmpTreatment_phases,_tmpUpdated,_tmpVideo_man_file_name,_tmpVideo_woman_file_name,_tmpStartAudio,_tmpEndAudio,_tmpInstallVideo,_tmpIsSheetMask,_tmpMaskId,_tmpIsUsed,_tmpSort);
            // Rows are appended in cursor order, so the list order is whatever order SQLite
            // returned.
            _result.add(_item);
          }
          // The list is empty, not null, when nothing matched.
          return _result;
        } finally {
          _cursor.close();
          // Released after the single pass over the cursor, as in getTreatmentByKey.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Same as getAllTreatments but restricted to rows whose isSheetMask column equals 1, the value
  // the insert and update adapters write for true.
  @Override
  public Object getAllSheetMaskTreatments(final String langcode,
      final Continuation<? super List<Treatment>> continuation) {
    // The 1 is a literal in the SQL, so only the langcode is bound; rows written through this DAO
    // hold exactly 1 or 0, so every sheet-mask row written here is matched.
    final String _sql = "SELECT * FROM treatment WHERE langcode=? and isSheetMask=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (langcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, langcode);
    }
    // Lets CoroutinesRoom cancel the signal if the caller's coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Treatment>>() {
      @Override
      public List<Treatment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "barcode");
          final int _cursorIndexOfBgMusicFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "bg_music_file_name");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCompatibleDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "compatible_devices");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
          final int _cursorIndexOfIconCheckboxFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_checkbox_file_name");
          final int _cursorIndexOfIconMaskFamilyFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_mask_family_file_name");
          final int _cursorIndexOfIconSelectedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_selected_file_name");
          final int _cursorIndexOfIconUnselectedFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_unselected_file_name");
          final int _cursorIndexOfImageMaskBackgoundFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mask_backgound_file_name");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfKeyIngredients = CursorUtil.getColumnIndexOrThrow(_cursor, "key_ingredients");
          final int _cursorIndexOfLangcode = CursorUtil.getColumnIndexOrThrow(_cursor, "langcode");
          final int _cursorIndexOfMaskFeatures = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_features");
          final int _cursorIndexOfMaskImage1FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_1_file_name");
          final int _cursorIndexOfMaskImage2FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_2_file_name");
          final int _cursorIndexOfMaskImage3FileName = CursorUtil.getColumnIndexOrThrow(_cursor, "mask_image_3_file_name");
          final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "product_id");
          final int _cursorIndexOfSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sku");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfStoreLink = CursorUtil.getColumnIndexOrThrow(_cursor, "store_link");
          final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTreatmentPhases = CursorUtil.getColumnIndexOrThrow(_cursor, "treatment_phases");
          final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
          final int _cursorIndexOfVideoManFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_man_file_name");
          final int _cursorIndexOfVideoWomanFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_woman_file_name");
          final int _cursorIndexOfStartAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "startAudio");
          final int _cursorIndexOfEndAudio = CursorUtil.getColumnIndexOrThrow(_cursor, "endAudio");
          final int _cursorIndexOfInstallVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "installVideo");
          final int _cursorIndexOfIsSheetMask = CursorUtil.getColumnIndexOrThrow(_cursor, "isSheetMask");
          final int _cursorIndexOfMaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "maskId");
          final int _cursorIndexOfIsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "isUsed");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          // Presized from the cursor's count as in getAllTreatments; zero sheet-mask rows give an
          // empty list.
          final List<Treatment> _result = new ArrayList<Treatment>(_cursor.getCount());
          // Each row already satisfies isSheetMask=1, so every Treatment built below reads back
          // isSheetMask as true.
          while(_cursor.moveToNext()) {
            final Treatment _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<String> _tmpBarcode;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfBarcode)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBarcode);
            }
            _tmpBarcode = __stringTypeConverter.stringToSomeObjectList(_tmp);
            final String _tmpBg_music_file_name;
            if (_cursor.isNull(_cursorIndexOfBgMusicFileName)) {
              _tmpBg_music_file_name = null;
            } else {
              _tmpBg_music_file_name = _cursor.getString(_cursorIndexOfBgMusicFileName);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final List<String> _tmpCompatible_devices;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompatibleDevices)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompatibleDevices);
            }
            _tmpCompatible_devices = __stringTypeConverter.stringToSomeObjectList(_tmp_1);
            final String _tmpCreated;
            if (_cursor.isNull(_cursorIndexOfCreated)) {
              _tmpCreated = null;
            } else {
              _tmpCreated = _cursor.getString(_cursorIndexOfCreated);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShort_description;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShort_description = null;
            } else {
              _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpHeader;
            if (_cursor.isNull(_cursorIndexOfHeader)) {
              _tmpHeader = null;
            } else {
              _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
            }
            final String _tmpIcon_checkbox_file_name;
            if (_cursor.isNull(_cursorIndexOfIconCheckboxFileName)) {
              _tmpIcon_checkbox_file_name = null;
            } else {
              _tmpIcon_checkbox_file_name = _cursor.getString(_cursorIndexOfIconCheckboxFileName);
            }
            final String _tmpIcon_mask_family_file_name;
            if (_cursor.isNull(_cursorIndexOfIconMaskFamilyFileName)) {
              _tmpIcon_mask_family_file_name = null;
            } else {
              _tmpIcon_mask_family_file_name = _cursor.getString(_cursorIndexOfIconMaskFamilyFileName);
            }
            final String _tmpIcon_selected_file_name;
            if (_cursor.isNull(_cursorIndexOfIconSelectedFileName)) {
              _tmpIcon_selected_file_name = null;
            } else {
              _tmpIcon_selected_file_name = _cursor.getString(_cursorIndexOfIconSelectedFileName);
            }
            final String _tmpIcon_unselected_file_name;
            if (_cursor.isNull(_cursorIndexOfIconUnselectedFileName)) {
              _tmpIcon_unselected_file_name = null;
            } else {
              _tmpIcon_unselected_file_name = _cursor.getString(_cursorIndexOfIconUnselectedFileName);
            }
            final String _tmpImage_mask_backgound_file_name;
            if (_cursor.isNull(_cursorIndexOfImageMaskBackgoundFileName)) {
              _tmpImage_mask_backgound_file_name = null;
            } else {
              _tmpImage_mask_backgound_file_name = _cursor.getString(_cursorIndexOfImageMaskBackgoundFileName);
            }
            final String _tmpKey;
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = _cursor.getString(_cursorIndexOfKey);
            }
            final List<KeyIngredient> _tmpKey_ingredients;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfKeyIngredients)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfKeyIngredients);
            }
            _tmpKey_ingredients = __keyIngredientConverters.stringToSomeObjectList(_tmp_2);
            final String _tmpLangcode;
            if (_cursor.isNull(_cursorIndexOfLangcode)) {
              _tmpLangcode = null;
            } else {
              _tmpLangcode = _cursor.getString(_cursorIndexOfLangcode);
            }
            final List<MaskFeature> _tmpMask_features;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfMaskFeatures)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfMaskFeatures);
            }
            _tmpMask_features = __maskFeatureConverters.stringToSomeObjectList(_tmp_3);
            final String _tmpMask_image_1_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage1FileName)) {
              _tmpMask_image_1_file_name = null;
            } else {
              _tmpMask_image_1_file_name = _cursor.getString(_cursorIndexOfMaskImage1FileName);
            }
            final String _tmpMask_image_2_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage2FileName)) {
              _tmpMask_image_2_file_name = null;
            } else {
              _tmpMask_image_2_file_name = _cursor.getString(_cursorIndexOfMaskImage2FileName);
            }
            final String _tmpMask_image_3_file_name;
            if (_cursor.isNull(_cursorIndexOfMaskImage3FileName)) {
              _tmpMask_image_3_file_name = null;
            } else {
              _tmpMask_image_3_file_name = _cursor.getString(_cursorIndexOfMaskImage3FileName);
            }
            final String _tmpProduct_id;
            if (_cursor.isNull(_cursorIndexOfProductId)) {
              _tmpProduct_id = null;
            } else {
              _tmpProduct_id = _cursor.getString(_cursorIndexOfProductId);
            }
            final String _tmpSku;
            if (_cursor.isNull(_cursorIndexOfSku)) {
              _tmpSku = null;
            } else {
              _tmpSku = _cursor.getString(_cursorIndexOfSku);
            }
            final List<UfoTreatmentStep> _tmpSteps;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfSteps)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSteps);
            }
            _tmpSteps = __stepConverters.stringToSomeObjectList(_tmp_4);
            final String _tmpStore_link;
            if (_cursor.isNull(_cursorIndexOfStoreLink)) {
              _tmpStore_link = null;
            } else {
              _tmpStore_link = _cursor.getString(_cursorIndexOfStoreLink);
            }
            final String _tmpSubtitle;
            if (_cursor.isNull(_cursorIndexOfSubtitle)) {
              _tmpSubtitle = null;
            } else {
              _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<TreatmentPhase> _tmpTreatment_phases;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTreatmentPhases)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfTreatmentPhases);
            }
            _tmpTreatment_phases = __treatmenttPhaseConverters.stringToSomeObjectList(_tmp_5);
            final String _tmpUpdated;
            if (_cursor.isNull(_cursorIndexOfUpdated)) {
              _tmpUpdated = null;
            } else {
              _tmpUpdated = _cursor.getString(_cursorIndexOfUpdated);
            }
            final String _tmpVideo_man_file_name;
            if (_cursor.isNull(_cursorIndexOfVideoManFileName)) {
              _tmpVideo_man_file_name = null;
            } else {
              _tmpVideo_man_file_name = _cursor.getString(_cursorIndexOfVideoManFileName);
            }
            final String _tmpVideo_woman_file_name;
            if (_cursor.isNull(_cursorIndexOfVideoWomanFileName)) {
              _tmpVideo_woman_file_name = null;
            } else {
              _tmpVideo_woman_file_name = _cursor.getString(_cursorIndexOfVideoWomanFileName);
            }
            final String _tmpStartAudio;
            if (_cursor.isNull(_cursorIndexOfStartAudio)) {
              _tmpStartAudio = null;
            } else {
              _tmpStartAudio = _cursor.getString(_cursorIndexOfStartAudio);
            }
            final String _tmpEndAudio;
            if (_cursor.isNull(_cursorIndexOfEndAudio)) {
              _tmpEndAudio = null;
            } else {
              _tmpEndAudio = _cursor.getString(_cursorIndexOfEndAudio);
            }
            final String _tmpInstallVideo;
            if (_cursor.isNull(_cursorIndexOfInstallVideo)) {
              _tmpInstallVideo = null;
            } else {
              _tmpInstallVideo = _cursor.getString(_cursorIndexOfInstallVideo);
            }
            final boolean _tmpIsSheetMask;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsSheetMask);
            _tmpIsSheetMask = _tmp_6 != 0;
            final String _tmpMaskId;
            if (_cursor.isNull(_cursorIndexOfMaskId)) {
              _tmpMaskId = null;
            } else {
              _tmpMaskId = _cursor.getString(_cursorIndexOfMaskId);
            }
            final int _tmpIsUsed;
            _tmpIsUsed = _cursor.getInt(_cursorIndexOfIsUsed);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item = new Treatment(_tmpId,_tmpBarcode,_tmpBg_music_file_name,_tmpColor,_tmpCompatible_devices,_tmpCreated,_tmpDescription,_tmpShort_description,_tmpHeader,_tmpIcon_checkbox_file_name,_tmpIcon_mask_family_file_name,_tmpIcon_selected_file_name,_tmpIcon_unselected_file_name,_tmpImage_mask_backgound_file_name,_tmpKey,_tmpKey_ingredients,_tmpLangcode,_tmpMask_features,_tmpMask_image_1_file_name,_tmpMask_image_2_file_name,_tmpMask_image_3_file_name,_tmpProduct_id,_tmpSku,_tmpSteps,_tmpStore_link,_tmpSubtitle,_tmpTitle,_tmpTreatment_phases,_tmpUpdated,_tmpVideo_man_file_name,_tmpVideo_woman_file_name,_tmpStartAudio,_tmpEndAudio,_tmpInstallVideo,_tmpIsSheetMask,_tmpMaskId,_tmpIsUsed,_tmpSort);
            // Appends in cursor order; the list is not sorted by the sort column.
            _result.add(_item);
          }
          // Never null: an empty list is returned when the language has no sheet-mask rows.
          return _result;
        } finally {
          _cursor.close();
          // Released once the single pass is done, mirroring the other one-shot reads.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Room asks this method which converters must be supplied from outside; the empty list means
  // none, since this class creates its own converter instances in its fields.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
