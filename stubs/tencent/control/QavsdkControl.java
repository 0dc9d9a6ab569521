/* Stand-in for the Tencent AVSDK demo's control object (package tencent.control): the old screens only hold it. */
package tencent.control;

public class QavsdkControl {
}
