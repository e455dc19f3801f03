// Stand-in for Branch's session error: a message and an error code.
package io.branch.referral;

public class BranchError {
  private final String message;
  private final int errorCode;

  public BranchError(String message, int errorCode) {
    this.message = message;
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }
}
