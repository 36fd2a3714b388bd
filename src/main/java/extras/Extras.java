/*
 * String keys, each prefixed ext_, shared by the code that stores extra values and the code that
 * reads them, so both sides use one constant instead of retyping literals.
 */
package extras;

public interface Extras {
        class Keys {
                public static final String TAG = "ext_tag";
                public static final String FLAG = "ext_flag";
                /**
                 * DATA0 to DATA8 are generic slots that this code gives no meaning, so sender and
                 * receiver must agree on what each holds.
                 */
                public static final String DATA0 = "ext_data0";
                public static final String DATA1 = "ext_data1";
                public static final String DATA2 = "ext_data2";
        	public static final String DATA3 = "ext_data3";
        	public static final String DATA4 = "ext_data4";
        	public static final String DATA5 = "ext_data5";
        	public static final String DATA6 = "ext_data6";
        	public static final String DATA7 = "ext_data7";
        	public static final String DATA8 = "ext_data8";
                public static final String MEMBER_VP_POSITION = "ext_member_vp_position";
                public static final String MEMBER_VP_INFO = "ext_member_vp_info";
        	public static final String GRADE_INFO = "ext_grade_info";
        }
}
