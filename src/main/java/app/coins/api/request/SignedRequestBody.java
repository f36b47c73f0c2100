package app.coins.api.request;

/** Cash-out body: the common fields, the account, the order id, the product and the amount. */
public class SignedRequestBody extends SignedPingRequest {
    private String account;
    private String orderId;
    private String product;
    private String amount;

    public void setAccount(String account) { this.account = account; }

    public void setOrderId(String orderId) { this.orderId = orderId; }

    public void setProduct(String product) { this.product = product; }

    public void setAmount(String amount) { this.amount = amount; }
}
