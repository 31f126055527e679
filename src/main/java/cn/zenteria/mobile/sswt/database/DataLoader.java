/*
 * Imports mall and category records from an XML stream into the database inside one transaction.
 * loadFromAssets opens an asset and hands it to loadXml, which walks every start tag and passes it
 * to dispatchTag. A data tag empties both tables, while mall and category tags become MallInfo and
 * CategoryInfo rows through parseMall and parseCategory. Records are built only from tag
 * attributes, and a record with a missing or empty id is skipped.
 */
package cn.zenteria.mobile.sswt.database;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import cn.zenteria.mobile.library.database.DBHelper;
import cn.zenteria.mobile.sswt.model.CategoryInfo;
import cn.zenteria.mobile.sswt.model.MallInfo;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class DataLoader {

    /**
     * Decides whether a data tag clears existing rows; loadXml always passes UPDATE, so INSERT
     * never reaches dispatchTag in the shown code.
     */
    public enum LoaderType {
        INSERT,
        UPDATE;
    }

    /**
     * IO and parse errors go to the caller. The stream is read as UTF-8 and is not closed here, so
     * the caller owns it.
     */
    public static void loadXml(final Context context, final InputStream stream) throws IOException, XmlPullParserException {
        DBHelper dbHelper = DBHelper.getInstance();
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
        factory.setNamespaceAware(true);
        XmlPullParser parser = factory.newPullParser();
        parser.setInput(stream,"UTF-8");
        try {
            // Every delete and save below runs inside this transaction. An exception skips
            // setTransactionSuccessful, but the finally block still ends the transaction.
            dbHelper.beginTransaction();
            int eventType;
            String tagName;
            LoaderType loaderType ;
            for (eventType = parser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()){
                // getName is null for non-tag events, but only START_TAG events reach dispatchTag,
                // so tagName is never null there.
                tagName = parser.getName();
                switch (eventType){

                    case XmlPullParser.START_TAG:
                        loaderType = LoaderType.UPDATE;
                        dispatchTag(dbHelper, tagName, loaderType, parser);
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                    default:
                        break;
                }
            }
            dbHelper.setTransactionSuccessful();
        } finally {
            dbHelper.endTransaction();
        }
    }

    private static void dispatchTag(final DBHelper dbHelper, final String tagName, final LoaderType loaderType, final XmlPullParser parser) {
        // When a data tag comes before the records, both tables are wiped first, so the file
        // replaces the stored data instead of adding to it.
        if(tagName.equals("data") && loaderType.equals(LoaderType.UPDATE)){
            dbHelper.deleteAll(MallInfo.class);
            dbHelper.deleteAll(CategoryInfo.class);
        }
        if(tagName.equals("mall")){
            parseMall(dbHelper,parser) ;
        }

        if(tagName.equals("category")){
            parseCategory(dbHelper,parser) ;
        }

    }

    /**
     * Unlike parseMall, it deletes no stored row with the same id before saving. sortOrder is
     * stored as the raw attribute string.
     */
    private static void parseCategory(final DBHelper dbHelper, final XmlPullParser parser) {
        String id = parser.getAttributeValue(null,"id");
        if(id==null || id.equals("")) return;
        CategoryInfo categoryInfo = new CategoryInfo();
        categoryInfo.setId(id);
        categoryInfo.setName(parser.getAttributeValue(null,"name"));
        categoryInfo.setCategoryCode(parser.getAttributeValue(null,"categoryCode"));
        categoryInfo.setParentCategoryCode(parser.getAttributeValue(null, "parentCategoryCode"));
        categoryInfo.setSortOrder(parser.getAttributeValue(null, "sortOrder"));
        categoryInfo.setCatalogCode(parser.getAttributeValue(null,"catalogCode"));
        dbHelper.save(categoryInfo);
    }


    /**
     * Returns true only when loadXml finished without IO or XML errors. Those errors are logged
     * and give false, and the asset stream is closed in every case. Unchecked errors, such as a
     * bad number in parseMall, are not caught here and reach the caller.
     */
    public static boolean loadFromAssets(final Context context, String assetPath){
        boolean flag = false;
        InputStream stream = null;
        try {
            AssetManager assetManager = context.getResources().getAssets();

            stream = assetManager.open(assetPath);
            loadXml(context,stream) ;
            flag = true;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            if(stream != null){
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * Replaces any stored mall with the same id, because the delete by id runs before save;
     * importing the same mall twice leaves one row.
     */
    private static void parseMall(final DBHelper dbHelper, final XmlPullParser parser) {
        String id = parser.getAttributeValue(null,"id");
        if(id==null || id.equals("")) return;
        dbHelper.delete(MallInfo.class,"id=?",new String[]{id});
        MallInfo mall = new MallInfo();
        mall.setId(id);
        mall.setLogoImageUrl(parser.getAttributeValue(null,"logoImageUrl"));
        mall.setImageUrl(parser.getAttributeValue(null,"imageUrl"));
        mall.setName(parser.getAttributeValue(null,"name"));
        mall.setShortName(parser.getAttributeValue(null,"shortName"));

        mall.setNameFirstSpell(parser.getAttributeValue(null,"nameFirstSpell"));
        mall.setOrganizationCode(parser.getAttributeValue(null,"organizationCode"));

        mall.setContactNumber(parser.getAttributeValue(null, "contactNumber"));
        mall.setDescription(parser.getAttributeValue(null,"description"));
        String sortOrder  = parser.getAttributeValue(null,"sortOrder");
        // An absent or empty sortOrder becomes 0 and "3" becomes 3, while a non-numeric value
        // throws NumberFormatException out of the whole load.
        mall.setSortOrder(!TextUtils.isEmpty(sortOrder) ? Integer.parseInt(sortOrder) : 0);
        mall.setTransport(parser.getAttributeValue(null,"transport"));
        mall.setShopHour1(parser.getAttributeValue(null,"shopHour1"));
        mall.setShopHour2(parser.getAttributeValue(null,"shopHour2"));
        mall.setZipcode(parser.getAttributeValue(null,"zipcode"));
        mall.setAddress(parser.getAttributeValue(null,"address"));
        mall.setLocationCode(parser.getAttributeValue(null,"locationCode"));
        mall.setCity(parser.getAttributeValue(null,"city"));
        String longigude0 = parser.getAttributeValue(null,"longitude1");
        // Each coordinate defaults to 0.0 when it is absent or empty, so a stored 0.0 can also
        // mean the value was not given; "12.5" parses to 12.5.
        mall.setLongitude1(TextUtils.isEmpty(longigude0) ? 0.0 : Double.parseDouble(longigude0));

        String latigude0 = parser.getAttributeValue(null,"latitude1");
        mall.setLatitude1(TextUtils.isEmpty(latigude0) ? 0.0 : Double.parseDouble(latigude0));

        String longigude1 = parser.getAttributeValue(null,"longitude2");
        mall.setLongitude2(TextUtils.isEmpty(longigude1) ? 0.0 : Double.parseDouble(longigude1));

        String latigude1 = parser.getAttributeValue(null,"latitude2");
        mall.setLatitude2(TextUtils.isEmpty(latigude1) ? 0.0 : Double.parseDouble(latigude1));

        String longigude2 = parser.getAttributeValue(null,"longitude3");
        mall.setLongitude3(TextUtils.isEmpty(longigude2) ? 0.0 : Double.parseDouble(longigude2));

        String latigude2 = parser.getAttributeValue(null,"latitude3");
        mall.setLatitude3(TextUtils.isEmpty(latigude2) ? 0.0 : Double.parseDouble(latigude2));

        mall.setCategoryCode(parser.getAttributeValue(null,"categoryCode"));
        mall.setEstablishedTime(parser.getAttributeValue(null,"establishedTime"));
        mall.setOuterId(parser.getAttributeValue(null, "outerId"));
        mall.setOuterCode(parser.getAttributeValue(null, "outerCode"));
        dbHelper.save(mall);
    }
}
