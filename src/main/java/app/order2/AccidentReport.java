/*
 * Holds one accident report as Gson decodes it from JSON, each field taken from the key named in
 * its @SerializedName annotation. Nested types model the vehicle, the two parties and grouped
 * photos. The top-level getters return those objects as stored. There are no setters or value
 * constructors, so the data comes only from deserialization. Every type, nested ones included,
 * implements Serializable, so a whole report can be put into an Intent or Bundle extra.
 */
package app.order2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AccidentReport implements Serializable {
    /**
     * Wire keys mix snake_case with camelCase (dateTime), so a Java field can be renamed freely
     * but editing an annotation string breaks the mapping.
     */
    @SerializedName("client_name")
    private String clientName;

    @SerializedName("dateTime")
    private String dateTime;

    @SerializedName("accident_location")
    private String accidentLocation;

    /**
     * Boxed Boolean rather than boolean, so a report without this key leaves it null instead of
     * false; unboxing it unchecked throws NullPointerException.
     */
    @SerializedName("is_self_collision")
    private Boolean selfCollision;

    @SerializedName("accident_desc")
    private String accidentDesc;

    @SerializedName("accident_type")
    private String accidentType;

    @SerializedName("car")
    private CarInfo car;

    /**
     * The keys "our" and "they" split the report into the reporting side and the other side; both
     * share one JSON shape yet use separate classes.
     */
    @SerializedName("our")
    private OurPartyInfo ourParty;

    @SerializedName("they")
    private TheirPartyInfo theirParty;

    /**
     * Each group carries a photo type and its own file list; the field stays null when the key is
     * absent.
     */
    @SerializedName("photo")
    private List<PhotoGroup> photos;

    @SerializedName("order_id")
    private String orderId;

    public static final class PhotoGroup implements Serializable {
        @SerializedName("photo_type")
        private String photoType;

        @SerializedName("files")
        private List<PhotoFile> files;

        /**
         * A photo file holds two plain string references, a thumbnail and an original, as sent in
         * the JSON.
         */
        public static final class PhotoFile implements Serializable {
            @SerializedName("thumbnail")
            private String thumbnail;

            @SerializedName("original")
            private String original;

            public String getThumbnail() {
                return thumbnail;
            }
        }

        public List<PhotoFile> getFiles() {
            return files;
        }

        public String getPhotoType() {
            return photoType;
        }
    }

    public static final class CarInfo implements Serializable{
        @SerializedName("model_name")
        private String modelName;

        @SerializedName("brand_name")
        private String brandName;

        public String getBrandName() {
            return brandName;
        }

        public String getModelName() {
            return modelName;
        }
    }

    public static final class TheirPartyInfo implements Serializable{
        @SerializedName("driver_name")
        private String driverName;

        @SerializedName("driver_phone")
        private String driverPhone;

        @SerializedName("plate_num")
        private String plateNum;

        @SerializedName("hurt")
        private  String hurt;

        /**
         * Filled from the JSON array accident_car; the getter hands out this same list, and a
         * missing key leaves it null.
         */
        @SerializedName("accident_car")
        private ArrayList<Integer> accidentCars;

        public String getDriverPhone(){
            return driverPhone;
        }

        public String getDriverName() {
            return driverName;
        }

        public ArrayList<Integer> getAccidentCars() {
            return accidentCars;
        }

        public String getHurt() {
            return hurt;
        }

        public String getPlateNum() {
            return plateNum;
        }
    }

    public static final class OurPartyInfo implements Serializable{

        @SerializedName("driver_name")
        private String driverName;

        @SerializedName("driver_phone")
        private String driverPhone;

        @SerializedName("plate_num")
        private String plateNum;

        @SerializedName("hurt")
        private  String hurt;

        @SerializedName("accident_car")
        private ArrayList<Integer> accidentCars;

        public String getDriverPhone(){
            return driverPhone;
        }

        public String getDriverName() {
            return driverName;
        }

        public ArrayList<Integer> getAccidentCars() {
            return accidentCars;
        }

        public String getHurt() {
            return hurt;
        }

        public String getPlateNum() {
            return plateNum;
        }
    }

    public List<PhotoGroup> getPhotos() {
        return photos;
    }

    public String getAccidentDesc() {
        return accidentDesc;
    }

    public String getAccidentLocation() {
        return accidentLocation;
    }

    public String getAccidentType() {
        return accidentType;
    }

    public CarInfo getCar() {
        return car;
    }

    public String getDateTime() {
        return dateTime;
    }

    public OurPartyInfo getOurParty() {
        return ourParty;
    }

    public TheirPartyInfo getTheirParty() {
        return theirParty;
    }

    public String getClientName() {
        return clientName;
    }
}
