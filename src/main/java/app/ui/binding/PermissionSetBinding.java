package app.ui.binding;

public final class PermissionSetBinding {
   public final y0.try__2 stateOne;
   public final y0.try__2 stateTwo;
   public final y0.try__2 stateThree;
   public final y0.try__2 stateFour;
   public final y0.try__2 stateFive;

   public PermissionSetBinding(y0.try__2 stateOne, y0.try__2 stateTwo, y0.try__2 stateThree, y0.try__2 stateFour, y0.try__2 stateFive) {
      this.stateOne = stateOne;
      this.stateTwo = stateTwo;
      this.stateThree = stateThree;
      this.stateFour = stateFour;
      this.stateFive = stateFive;
   }

}
