/* Stand-in for the Bmob SDK's error type (see cn.bmob.v3.BmobQuery). */
package cn.bmob.v3.exception;

/**
 * No error code here, unlike Bmob's exception.
 */
public class BmobException extends Exception {

    public BmobException(String message) {
        super(message);
    }
}
